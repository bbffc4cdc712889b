/*
 * Sets AdminRoomActivity's mRecyclerView from the layout when the binding is constructed, then
 * clears it on unbind. After that the binding forgets the activity, so it cannot be unbound again.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordador.appmain.R;

/**
 * Binds AdminRoomActivity's room list. findRequiredViewAsType throws if the layout lacks recycler_view.
 */
public class AdminRoomActivity_ViewBinding implements Unbinder {
  private AdminRoomActivity target;

  @UiThread
  public AdminRoomActivity_ViewBinding(AdminRoomActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminRoomActivity target = this.target;
    // Throws if unbind is called again, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
