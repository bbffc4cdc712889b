/*
 * Wires RealAuthActivity's layout to its fields with ButterKnife. The constructor looks up the
 * front and back ID card image views and the submit button, assigns them to the activity, and
 * routes clicks on all three to the activity's single onClick. The views are also kept here so
 * unbind can detach those listeners. Unbind may run once, and afterwards the activity's three view
 * fields are null.
 */
package com.dordador.appmain.mvp.ui.activity.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordador.appmain.R;

public class RealAuthActivity_ViewBinding implements Unbinder {
  private RealAuthActivity target;

  /**
   * Held so unbind can remove the click listener from the front ID card image; the back image and
   * submit button have matching fields below.
   */
  private View view2131230879;

  private View view2131230878;

  private View view2131230793;

  @UiThread
  public RealAuthActivity_ViewBinding(RealAuthActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealAuthActivity_ViewBinding(final RealAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_id_card_front, "field 'img_id_card_front' and method 'onClick'");
    target.img_id_card_front = Utils.castView(view, R.id.img_id_card_front, "field 'img_id_card_front'", ImageView.class);
    view2131230879 = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // pending, so quick double taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id_card_back, "field 'img_id_card_back' and method 'onClick'");
    target.img_id_card_back = Utils.castView(view, R.id.img_id_card_back, "field 'img_id_card_back'", ImageView.class);
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_auth, "field 'btn_submit_auth' and method 'onClick'");
    target.btn_submit_auth = Utils.castView(view, R.id.btn_submit_auth, "field 'btn_submit_auth'", Button.class);
    view2131230793 = view;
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
    RealAuthActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching views it already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_id_card_front = null;
    target.img_id_card_back = null;
    target.btn_submit_auth = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131230878.setOnClickListener(null);
    view2131230878 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
  }
}
