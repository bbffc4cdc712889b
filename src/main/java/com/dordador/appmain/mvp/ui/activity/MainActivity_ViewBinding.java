/*
 * Connects MainActivity's mBottomBar to the bottom_bar view in the given layout and drops that
 * reference again on unbind. The target stays held only until the first unbind.
 */
package com.dordador.appmain.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordador.appmain.R;
import com.dordador.appmain.mvp.weight.BottomBar;

/**
 * Binds MainActivity's bottom bar. findRequiredViewAsType throws if the layout lacks bottom_bar.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", BottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice is an error, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field lets the activity drop its view reference.
    target.mBottomBar = null;
  }
}
