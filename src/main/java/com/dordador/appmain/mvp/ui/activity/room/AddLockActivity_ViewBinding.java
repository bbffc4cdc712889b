/*
 * Binds AddLockActivity's views: the constructor fills the recycler view and BlueLoad fields and
 * routes clicks on btn_delete to the activity's onClick. unbind reverses this and can run only
 * once.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordador.appmain.R;
import com.dordador.appmain.mvp.weight.BlueLoad;

public class AddLockActivity_ViewBinding implements Unbinder {
  private AddLockActivity target;

  /**
   * Holds the delete button so unbind can detach its click listener.
   */
  private View view2131230792;

  @UiThread
  public AddLockActivity_ViewBinding(AddLockActivity target) {
    // Searches from the window's decor view, so the ids are looked up across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLockActivity_ViewBinding(final AddLockActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a required view is missing or has another type; the quoted text names the field in
    // that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.blue_load = Utils.findRequiredViewAsType(source, R.id.blue_load, "field 'blue_load'", BlueLoad.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    view2131230792 = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLockActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.blue_load = null;

    view2131230792.setOnClickListener(null);
    view2131230792 = null;
  }
}
