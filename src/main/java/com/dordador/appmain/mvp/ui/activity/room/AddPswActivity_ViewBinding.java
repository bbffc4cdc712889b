/*
 * Connects AddPswActivity's fields to its layout. The constructor finds the two time labels, the
 * confirm button and the code field, and sends clicks on the confirm button and both time rows to
 * the activity's single onClick, which switches on the view id. unbind clears those fields and
 * removes all three listeners, so the views no longer refer back to the activity.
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
public class AddPswActivity_ViewBinding implements Unbinder {
  private AddPswActivity target;

  private View view2131231193;

  private View view2131230922;

  private View view2131230907;

  @UiThread
  public AddPswActivity_ViewBinding(AddPswActivity target) {
    // Looks up ids in the window's decor view, so every id below must be in the activity's
    // content. Otherwise findRequiredView throws IllegalStateException naming the missing field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPswActivity_ViewBinding(final AddPswActivity target, View source) {
    this.target = target;

    View view;
    target.start_time_txt = Utils.findRequiredViewAsType(source, R.id.start_time_txt, "field 'start_time_txt'", TextView.class);
    target.end_time_txt = Utils.findRequiredViewAsType(source, R.id.end_time_txt, "field 'end_time_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_sure, "field 'txt_sure' and method 'onClick'");
    target.txt_sure = Utils.castView(view, R.id.txt_sure, "field 'txt_sure'", TextView.class);
    view2131231193 = view;
    // All three listeners call the same onClick, so the id switch in AddPswActivity must handle
    // txt_sure, layout_start_time and layout_end_time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.psw_et = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'psw_et'", EditText.class);
    // The time rows are kept only in view2131230922 and view2131230907 so that unbind can detach
    // their listeners; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.layout_start_time, "method 'onClick'");
    view2131230922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_end_time, "method 'onClick'");
    view2131230907 = view;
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
    AddPswActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start_time_txt = null;
    target.end_time_txt = null;
    target.txt_sure = null;
    target.psw_et = null;

    // Each anonymous listener holds the activity as target, so removing them breaks the link from
    // the views back to the activity.
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131230922.setOnClickListener(null);
    view2131230922 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
  }
}
