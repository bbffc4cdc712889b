/*
 * Connects MineFragment to its layout. The constructor looks up each required view by id, assigns
 * the annotated fields and attaches listeners that forward to onClick or onLongClick. The views
 * that carry listeners are kept in private fields so unbind can detach them. unbind reverses the
 * binding and may run only once.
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

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each view kept in these fields has a listener that unbind must remove.
   */
  private View viewTxtRealName;

  private View viewTvVersion;

  private View viewLayoutRecode;

  private View viewLayoutRenzheng;

  private View viewTxtLoginOut;

  private View viewLayoutHelp;

  private View viewLayoutAbout;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field or method in
    // its message.
    target.layout_top = Utils.findRequiredView(source, R.id.layout_top, "field 'layout_top'");
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
    // txt_real_name is both a field and a click target, so it is found once, cast to TextView and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_real_name, "field 'txt_real_name' and method 'onClick'");
    target.txt_real_name = Utils.castView(view, R.id.txt_real_name, "field 'txt_real_name'", TextView.class);
    viewTxtRealName = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // opens only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_user_name = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txt_user_name'", TextView.class);
    target.unNameTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_un_name_tips, "field 'unNameTipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'versionTv' and method 'onLongClick'");
    target.versionTv = Utils.castView(view, R.id.tv_version, "field 'versionTv'", TextView.class);
    viewTvVersion = view;
    // A plain long-click listener; whether the press is consumed depends on what onLongClick
    // returns.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
    // These layouts have no field in the fragment, only the shared click handler.
    view = Utils.findRequiredView(source, R.id.layout_recode, "method 'onClick'");
    viewLayoutRecode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_renzheng, "method 'onClick'");
    viewLayoutRenzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_login_out, "method 'onClick'");
    viewTxtLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help, "method 'onClick'");
    viewLayoutHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "method 'onClick'");
    viewLayoutAbout = view;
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
    MineFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the fragment's references to views that are being destroyed.
    target.layout_top = null;
    target.phoneTv = null;
    target.txt_real_name = null;
    target.txt_user_name = null;
    target.unNameTipsTv = null;
    target.versionTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    viewTxtRealName.setOnClickListener(null);
    viewTxtRealName = null;
    viewTvVersion.setOnLongClickListener(null);
    viewTvVersion = null;
    viewLayoutRecode.setOnClickListener(null);
    viewLayoutRecode = null;
    viewLayoutRenzheng.setOnClickListener(null);
    viewLayoutRenzheng = null;
    viewTxtLoginOut.setOnClickListener(null);
    viewTxtLoginOut = null;
    viewLayoutHelp.setOnClickListener(null);
    viewLayoutHelp = null;
    viewLayoutAbout.setOnClickListener(null);
    viewLayoutAbout = null;
  }
}
