/*
 * Connects an AddPeopleActivity to its layout. The constructor finds the phone field and the next
 * button in the source view, stores them on the activity and sends button clicks to the activity's
 * onClick. unbind undoes all of that.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordador.appmain.R;

@SuppressWarnings("ALL")
public class AddPeopleActivity_ViewBinding implements Unbinder {
  private AddPeopleActivity target;

  private View view2131231179;

  @UiThread
  public AddPeopleActivity_ViewBinding(AddPeopleActivity target) {
    // With no source view given, ids are looked up in the window's decor view. The activity's
    // content must already be set, because findRequiredView throws IllegalStateException naming
    // any field it cannot find.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPeopleActivity_ViewBinding(final AddPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_next, "field 'txt_next' and method 'onClick'");
    target.txt_next = Utils.castView(view, R.id.txt_next, "field 'txt_next'", TextView.class);
    view2131231179 = view;
    // The debouncing listener blocks a repeat click that lands before the first has been
    // dispatched, so a double tap does not run onClick twice.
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
    AddPeopleActivity target = this.target;
    // target is cleared first, so a second unbind call hits this check and throws instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_et = null;
    target.txt_next = null;

    view2131231179.setOnClickListener(null);
    view2131231179 = null;
  }
}
