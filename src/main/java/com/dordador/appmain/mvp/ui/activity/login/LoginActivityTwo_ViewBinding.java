/*
 * Wires the code-login screen's views to LoginActivityTwo. The constructor looks up each required
 * view in source (the window's decor view by default), casts it into the activity's fields, and
 * gives the four clickable views a debouncing listener that forwards to the activity's onClick.
 * unbind reverses this once, clearing the fields and detaching the listeners.
 */
package com.dordador.appmain.mvp.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordador.appmain.R;
import com.dordador.appmain.mvp.weight.CounterText;

public class LoginActivityTwo_ViewBinding implements Unbinder {
  private LoginActivityTwo target;

  /**
   * Each clickable view is held here only so unbind can detach its click listener.
   */
  private View view2131231174;

  private View view2131231157;

  private View view2131231188;

  private View view2131231185;

  @UiThread
  public LoginActivityTwo_ViewBinding(LoginActivityTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivityTwo_ViewBinding(final LoginActivityTwo target, View source) {
    this.target = target;

    View view;
    target.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txt_phone'", TextView.class);
    // findRequiredView throws if the id is missing from source, and its message names the field
    // and the method. The same view is then cast into the field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'txt_login' and method 'onClick'");
    target.txt_login = Utils.castView(view, R.id.txt_login, "field 'txt_login'", TextView.class);
    view2131231174 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap on login or resend reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txt_error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_code, "field 'txt_code' and method 'onClick'");
    target.txt_code = Utils.castView(view, R.id.txt_code, "field 'txt_code'", CounterText.class);
    view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    target.layout_line = Utils.findRequiredViewAsType(source, R.id.layout_line, "field 'layout_line'", LinearLayout.class);
    // The two agreement links are bound only for clicks; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_agreenment, "method 'onClick'");
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreenment0, "method 'onClick'");
    view2131231185 = view;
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
    LoginActivityTwo target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_phone = null;
    target.txt_login = null;
    target.txt_error = null;
    target.txt_code = null;
    target.code_et = null;
    target.layout_line = null;

    // Each anonymous listener captures target, so detaching them drops the views' references back
    // to the activity.
    view2131231174.setOnClickListener(null);
    view2131231174 = null;
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
  }
}
