/*
 * Binds AdMineFragment's four display views and attaches debounced click listeners to five views,
 * all sending clicks to the fragment's single onClick. Every bound view is kept in a field so
 * unbind can detach its listener.
 */
package com.dordador.appmain.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordador.appmain.R;

public class AdMineFragment_ViewBinding implements Unbinder {
  private AdMineFragment target;

  private View layoutRoomView;

  private View layoutLockView;

  private View txtLoginOutView;

  private View layoutHelpView;

  private View layoutAboutView;

  @UiThread
  public AdMineFragment_ViewBinding(final AdMineFragment target, View source) {
    this.target = target;

    View view;
    // Every view is required: a missing id or a wrong type fails with the quoted description, so
    // the layout must contain all nine ids.
    target.layout_top = Utils.findRequiredView(source, R.id.layout_top, "field 'layout_top'");
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
    target.txt_user_name = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txt_user_name'", TextView.class);
    target.unNameTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_un_name_tips, "field 'unNameTipsTv'", TextView.class);
    // The same local variable is reused for each clickable view. The field assignment right after
    // each lookup keeps the reference that unbind needs.
    view = Utils.findRequiredView(source, R.id.layout_room, "method 'onClick'");
    layoutRoomView = view;
    // All five listeners call the same onClick, which tells them apart by view id. Debouncing
    // drops a repeat click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_lock, "method 'onClick'");
    layoutLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_login_out, "method 'onClick'");
    txtLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help, "method 'onClick'");
    layoutHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "method 'onClick'");
    layoutAboutView = view;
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
    AdMineFragment target = this.target;
    // A second unbind throws, because target is set to null before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields means those views cannot be used after unbind.
    target.layout_top = null;
    target.phoneTv = null;
    target.txt_user_name = null;
    target.unNameTipsTv = null;

    // Each clickable view loses its listener, which held the fragment, and is then released, in
    // the same order they were bound.
    layoutRoomView.setOnClickListener(null);
    layoutRoomView = null;
    layoutLockView.setOnClickListener(null);
    layoutLockView = null;
    txtLoginOutView.setOnClickListener(null);
    txtLoginOutView = null;
    layoutHelpView.setOnClickListener(null);
    layoutHelpView = null;
    layoutAboutView.setOnClickListener(null);
    layoutAboutView = null;
  }
}
