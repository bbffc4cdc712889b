/*
 * Connects a PeopleActivity's view fields and its onClick handler to views looked up by id under a
 * root view, and undoes that on unbind. The constructor fills the five fields, then wires the add
 * and back buttons to onClick through debouncing listeners; unbind clears fields and listeners and
 * may run only once.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dordador.appmain.R;

public class PeopleActivity_ViewBinding implements Unbinder {
  private PeopleActivity target;

  /**
   * Kept, like ivBackView, only so unbind can detach the click listener later.
   */
  private View addRoomImgView;

  private View ivBackView;

  @UiThread
  public PeopleActivity_ViewBinding(PeopleActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleActivity_ViewBinding(PeopleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from the root or the
    // view is not of the expected type, so layout and fields must match.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_room_img, "method 'onClick'");
    addRoomImgView = view;
    // The debouncing listener ignores further clicks until its re-enable task runs on the main
    // thread, so a burst of clicks before then reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleActivity target = this.target;
    // The first unbind clears target, so a second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.txt_name = null;
    target.txt_location = null;
    target.txt_address = null;

    addRoomImgView.setOnClickListener(null);
    addRoomImgView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
