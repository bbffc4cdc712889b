/*
 * Binds ResultActivity's RotaterView and status ImageView to its fields and sends clicks on the
 * next button to the activity's onClick through a debouncing listener. The next button is not
 * stored in the activity, only here, so unbind can clear its listener. Unbind may run once, and it
 * nulls both bound fields.
 */
package com.dordador.appmain.mvp.ui.activity.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordador.appmain.R;
import com.dordador.appmain.mvp.weight.RotaterView;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  private View view2131230997;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing and also casts, throwing if the view is
    // not of the given class.
    target.rotaterView = Utils.findRequiredViewAsType(source, R.id.result_rotater, "field 'rotaterView'", RotaterView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.result_status, "field 'mImageView'", ImageView.class);
    // The description mentions only the method because this view is bound for clicks and not kept
    // in a field.
    view = Utils.findRequiredView(source, R.id.result_next, "method 'onClick'");
    view2131230997 = view;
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
    ResultActivity target = this.target;
    // A second unbind throws instead of using views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rotaterView = null;
    target.mImageView = null;

    view2131230997.setOnClickListener(null);
    view2131230997 = null;
  }
}
