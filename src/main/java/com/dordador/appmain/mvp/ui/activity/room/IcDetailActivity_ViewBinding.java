/*
 * Connects IcDetailActivity's four text fields and its delete button to the layout. The
 * constructor finds each view by id under the source view, the decor view by default, and routes
 * clicks on delete_txt to onClick through a debouncing listener. unbind nulls the fields, detaches
 * the listener and throws if it is called a second time.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordador.appmain.R;

public class IcDetailActivity_ViewBinding implements Unbinder {
  private IcDetailActivity target;

  private View deleteTxtView;

  @UiThread
  public IcDetailActivity_ViewBinding(IcDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IcDetailActivity_ViewBinding(final IcDetailActivity target, View source) {
    this.target = target;

    View view;
    target.idName_txt = Utils.findRequiredViewAsType(source, R.id.idName_txt, "field 'idName_txt'", TextView.class);
    target.ic_num_txt = Utils.findRequiredViewAsType(source, R.id.ic_num_txt, "field 'ic_num_txt'", TextView.class);
    target.name_add_txt = Utils.findRequiredViewAsType(source, R.id.name_add_txt, "field 'name_add_txt'", TextView.class);
    target.addDate_txt = Utils.findRequiredViewAsType(source, R.id.addDate_txt, "field 'addDate_txt'", TextView.class);
    // delete_txt has no field; it is looked up only for its click listener and kept so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.delete_txt, "method 'onClick'");
    deleteTxtView = view;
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
    IcDetailActivity target = this.target;
    // target is nulled on the first unbind, so this check makes a repeated unbind fail rather than
    // silently clear nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idName_txt = null;
    target.ic_num_txt = null;
    target.name_add_txt = null;
    target.addDate_txt = null;

    deleteTxtView.setOnClickListener(null);
    deleteTxtView = null;
  }
}
