/*
 * Binds AdMinHomeFragment's views from an inflated layout and routes txt_add clicks to the
 * fragment's onClick. unbind reverses both, so the fragment's view fields are non-null only while
 * a binding is live.
 */
package com.dordador.appmain.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dordador.appmain.R;

public class AdMinHomeFragment_ViewBinding implements Unbinder {
  private AdMinHomeFragment target;

  private View txtAddView;

  @UiThread
  public AdMinHomeFragment_ViewBinding(final AdMinHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing or has the wrong
    // type. A layout without any of these views cannot be bound at all.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.card_not_info = Utils.findRequiredViewAsType(source, R.id.card_not_info, "field 'card_not_info'", CardView.class);
    view = Utils.findRequiredView(source, R.id.txt_add, "method 'onClick'");
    txtAddView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled.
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
    AdMinHomeFragment target = this.target;
    // unbind can run once only: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.view_top = null;
    target.mRecyclerView = null;
    target.card_not_info = null;

    // Removing the listener stops the view from keeping a reference to the fragment after
    // unbinding.
    txtAddView.setOnClickListener(null);
    txtAddView = null;
  }
}
