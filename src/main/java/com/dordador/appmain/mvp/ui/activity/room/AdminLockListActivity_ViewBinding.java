/*
 * Fills the recycler view and top-right image fields of AdminLockListActivity from the layout, and
 * routes image clicks to the activity's onClick. unbind nulls those fields and removes the
 * listener. A second unbind call throws.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordador.appmain.R;

public class AdminLockListActivity_ViewBinding implements Unbinder {
  private AdminLockListActivity target;

  private View viewImgRight;

  @UiThread
  public AdminLockListActivity_ViewBinding(AdminLockListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminLockListActivity_ViewBinding(final AdminLockListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, before the activity can use the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The image serves as both a field and a click target, so it is found once, then cast for the
    // field, while the untyped view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onClick'");
    target.img_right = Utils.castView(view, R.id.img_right, "field 'img_right'", ImageView.class);
    viewImgRight = view;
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
    // The local copy lets the activity's fields be cleared after the member reference is nulled; a
    // repeated call throws instead.
    AdminLockListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.img_right = null;

    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
  }
}
