/*
 * Connects three tap areas in the AdminLockActivity layout to the activity's onClick, and
 * disconnects them on unbind. The constructor finds each required view under a source root and
 * stores it. It then installs a DebouncingOnClickListener on the view that forwards the clicked
 * view to target.onClick. unbind clears the target, removes each listener and drops the stored
 * views, so it works once per binding.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordador.appmain.R;

public class AdminLockActivity_ViewBinding implements Unbinder {
  private AdminLockActivity target;

  private View viewGetPsw;

  private View viewAddPsw;

  private View viewIcCard;

  @UiThread
  public AdminLockActivity_ViewBinding(AdminLockActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminLockActivity_ViewBinding(final AdminLockActivity target, View source) {
    this.target = target;

    View view;
    // Each view is kept in a field only so unbind can remove its listener later; the description
    // string names this binding in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_getpsw, "method 'onClick'");
    viewGetPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_psw, "method 'onClick'");
    viewAddPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ic_card, "method 'onClick'");
    viewIcCard = view;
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
    // A second unbind throws here rather than calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewGetPsw.setOnClickListener(null);
    viewGetPsw = null;
    viewAddPsw.setOnClickListener(null);
    viewAddPsw = null;
    viewIcCard.setOnClickListener(null);
    viewIcCard = null;
  }
}
