/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It also routes clicks on three of
 * the views to the fragment's onClick. unbind undoes all of this, so it must run once, after
 * construction, before the fragment's views go away.
 */
package com.dordador.appmain.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordador.appmain.R;

/**
 * Binds the tenant home tab's views and its three click targets.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * Kept so unbind can detach the listener; txt_open_door and txt_face have no fragment field.
   */
  private View txtOpenDoorView;

  private View txtCheckInView;

  private View txtFaceView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, with the field or method in the
    // message, so a layout without these views fails here and not later.
    View view;
    target.layout_top = Utils.findRequiredView(source, R.id.layout_top, "field 'layout_top'");
    target.txt_house_name = Utils.findRequiredViewAsType(source, R.id.txt_house_name, "field 'txt_house_name'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_state = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txt_state'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.layout_nodata = Utils.findRequiredView(source, R.id.layout_nodata, "field 'layout_nodata'");
    view = Utils.findRequiredView(source, R.id.txt_check_in, "field 'txt_check_in' and method 'onClick'");
    target.txt_check_in = Utils.castView(view, R.id.txt_check_in, "field 'txt_check_in'", TextView.class);
    txtCheckInView = view;
    // The debouncing listener drops a click that comes while an earlier one is still pending, so a
    // double tap reaches onClick once. All three views share onClick, which tells them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_open_door, "method 'onClick'");
    txtOpenDoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_face, "method 'onClick'");
    txtFaceView = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_top = null;
    target.txt_house_name = null;
    target.txt_address = null;
    target.txt_state = null;
    target.txt_date = null;
    target.txt_check_in = null;
    target.layout_nodata = null;

    // The listeners capture the fragment, so they are detached to stop the views holding it after
    // unbind.
    txtOpenDoorView.setOnClickListener(null);
    txtOpenDoorView = null;
    txtCheckInView.setOnClickListener(null);
    txtCheckInView = null;
    txtFaceView.setOnClickListener(null);
    txtFaceView = null;
  }
}
