/*
 * Binds the PswGetActivity views and sends clicks on the right-hand image to its onClick. The
 * clickable view is held so unbind can detach its listener. A second unbind throws.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordador.appmain.R;

public class PswGetActivity_ViewBinding implements Unbinder {
  private PswGetActivity target;

  private View view2131230881;

  @UiThread
  public PswGetActivity_ViewBinding(PswGetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PswGetActivity_ViewBinding(final PswGetActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click; castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onClick'");
    target.img_right = Utils.castView(view, R.id.img_right, "field 'img_right'", ImageView.class);
    // This reference exists only for unbind, which removes the listener that captures the
    // activity.
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PswGetActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_right = null;
    target.tv_right = null;
    target.mRecyclerView = null;
    target.emptyRl = null;

    view2131230881.setOnClickListener(null);
    view2131230881 = null;
  }
}
