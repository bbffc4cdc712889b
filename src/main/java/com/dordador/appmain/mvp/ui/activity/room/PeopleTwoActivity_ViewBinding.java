/*
 * Binds the views of a PeopleTwoActivity screen to its fields and routes four clicks to its
 * onClick. The constructor looks up each view under a root view and assigns it to the activity, or
 * throws if one is missing. It keeps the four clickable views in its own fields, and unbind later
 * clears them. While bound, the target field is non-null; unbind clears it first, so a second
 * unbind fails.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dordador.appmain.R;

public class PeopleTwoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; null after unbind, which is how unbind detects a repeated call.
   */
  private PeopleTwoActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners.
   */
  private View view2131230773;

  private View view2131230891;

  private View view2131230892;

  private View view2131230774;

  @UiThread
  public PeopleTwoActivity_ViewBinding(PeopleTwoActivity target) {
    // With only the activity given, its window's decor view is the root, so every lookup searches
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleTwoActivity_ViewBinding(final PeopleTwoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException if the id is absent or the view is of another
    // type; the quoted text names the field in that message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.contentNsv = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'contentNsv'", NestedScrollView.class);
    target.topBarFloatRl = Utils.findRequiredViewAsType(source, R.id.rl_topbar_float, "field 'topBarFloatRl'", RelativeLayout.class);
    target.showLineView = Utils.findRequiredView(source, R.id.view_show_line, "field 'showLineView'");
    // Two back buttons and two add buttons (plain and floating variants) all call the same
    // onClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.add_room_img, "method 'onClick'");
    view2131230773 = view;
    // The debouncing listener drops a click that comes right after another click, so a double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_float, "method 'onClick'");
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_room_img_float, "method 'onClick'");
    view2131230774 = view;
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
    PeopleTwoActivity target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.txt_name = null;
    target.txt_location = null;
    target.txt_address = null;
    target.contentNsv = null;
    target.topBarFloatRl = null;
    target.showLineView = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold it.
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230774.setOnClickListener(null);
    view2131230774 = null;
  }
}
