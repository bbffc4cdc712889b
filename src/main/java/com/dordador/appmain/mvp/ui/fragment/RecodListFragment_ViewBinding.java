/*
 * Binds RecodListFragment's recycler and empty-state view by id in the constructor and clears both
 * fields in unbind. No listeners are attached, so unbind only drops references.
 */
package com.dordador.appmain.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordador.appmain.R;

public class RecodListFragment_ViewBinding implements Unbinder {
  private RecodListFragment target;

  @UiThread
  public RecodListFragment_ViewBinding(RecodListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.layout_nodata = Utils.findRequiredView(source, R.id.layout_nodata, "field 'layout_nodata'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecodListFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
    target.layout_nodata = null;
  }
}
