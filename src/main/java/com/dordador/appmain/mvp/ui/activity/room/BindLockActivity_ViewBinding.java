/*
 * Fills BindLockActivity's top-right image and recycler view fields from the layout, and forwards
 * image clicks through a DebouncingOnClickListener to the activity's onClick. unbind nulls both
 * fields, removes the listener and drops the stored view. It throws if the binding was already
 * cleared.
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

public class BindLockActivity_ViewBinding implements Unbinder {
  private BindLockActivity target;

  private View viewImgRight;

  @UiThread
  public BindLockActivity_ViewBinding(BindLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindLockActivity_ViewBinding(final BindLockActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing, and castView throws if the view is not an ImageView;
    // the raw view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onClick'");
    target.img_right = Utils.castView(view, R.id.img_right, "field 'img_right'", ImageView.class);
    viewImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This lookup also throws on a missing id or a wrong type, so a layout without a recycler view
    // fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields once the member
    // reference is nulled; a repeated call throws.
    BindLockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_right = null;
    target.mRecyclerView = null;

    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
  }
}
