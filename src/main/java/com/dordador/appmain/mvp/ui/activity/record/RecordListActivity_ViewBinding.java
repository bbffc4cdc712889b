/*
 * Connects RecordListActivity's tab indicator and view pager to their views in the given layout,
 * and clears both on unbind. Both lookups run in the constructor, so a layout missing either id
 * fails before any field is used.
 */
package com.dordador.appmain.mvp.ui.activity.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordador.appmain.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

/**
 * Binds RecordListActivity's tab indicator and pager. findRequiredViewAsType throws if either is
 * missing from the layout.
 */
public class RecordListActivity_ViewBinding implements Unbinder {
  private RecordListActivity target;

  @UiThread
  public RecordListActivity_ViewBinding(RecordListActivity target, View source) {
    this.target = target;

    target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    // Runs after the indicator lookup, so if the indicator is missing the pager is never looked
    // up.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordListActivity target = this.target;
    // Throws on a repeated unbind, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollIndicatorView = null;
    target.viewPager = null;
  }
}
