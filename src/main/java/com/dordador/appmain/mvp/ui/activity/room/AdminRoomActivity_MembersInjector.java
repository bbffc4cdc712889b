/*
 * Supplies the RoomPresenter to an AdminRoomActivity. Each injectMembers call takes one instance
 * from the stored provider and hands it to the base activity's presenter setter. Whether that
 * instance is shared or new depends only on the provider given to the constructor or to create.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dordador.appmain.mvp.presenter.RoomPresenter;

import javax.inject.Provider;

public final class AdminRoomActivity_MembersInjector
    implements MembersInjector<AdminRoomActivity> {
  private final Provider<RoomPresenter> mPresenterProvider;

  public AdminRoomActivity_MembersInjector(Provider<RoomPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AdminRoomActivity> create(
      Provider<RoomPresenter> mPresenterProvider) {
    return new AdminRoomActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AdminRoomActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
