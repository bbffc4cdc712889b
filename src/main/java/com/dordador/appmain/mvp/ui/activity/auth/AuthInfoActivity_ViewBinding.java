/*
 * Binds and unbinds the two text views of AuthInfoActivity. The constructors look up txt_name and
 * txt_id_num under the given root view, and the one-argument form uses the window's decor view as
 * that root. Binding fails if either view is missing or of another type, and unbind clears both
 * fields.
 */
package com.dordador.appmain.mvp.ui.activity.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordador.appmain.R;

public class AuthInfoActivity_ViewBinding implements Unbinder {
  private AuthInfoActivity target;

  @UiThread
  public AuthInfoActivity_ViewBinding(AuthInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthInfoActivity_ViewBinding(AuthInfoActivity target, View source) {
    this.target = target;

    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_id_num = Utils.findRequiredViewAsType(source, R.id.txt_id_num, "field 'txt_id_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthInfoActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.txt_id_num = null;
  }
}
