/*
 * Connects IcCardActivity's fields and click handler to its layout. The constructor looks up each
 * view by id under the source view, which is the window's decor view by default. It assigns
 * txt_menu, mRecyclerView and no_data, and routes clicks on txt_menu and img_no_data to onClick
 * through debouncing listeners. unbind clears all of this and may run only once.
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

import com.dordador.appmain.R;

public class IcCardActivity_ViewBinding implements Unbinder {
  private IcCardActivity target;

  private View txtMenuView;
  private View imgNoDataView;

  @UiThread
  public IcCardActivity_ViewBinding(IcCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IcCardActivity_ViewBinding(final IcCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.txt_menu, "field 'txt_menu' and method 'onClick'");
    target.txt_menu = Utils.castView(view, R.id.txt_menu, "field 'txt_menu'", TextView.class);
    txtMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
    // img_no_data has no field; it is looked up only to attach the click listener and is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.img_no_data, "method 'onClick'");
    imgNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IcCardActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_menu = null;
    target.mRecyclerView = null;
    target.no_data = null;

    // Detaching the listeners drops the views' references to the activity.
    txtMenuView.setOnClickListener(null);
    txtMenuView = null;
    imgNoDataView.setOnClickListener(null);
    imgNoDataView = null;
  }
}
