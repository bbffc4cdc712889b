/*
 * Gives AddressRoomActivity its RoomPresenter. On every injectMembers call the stored provider is
 * asked for a presenter, and the result is passed, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dordador.appmain.mvp.presenter.RoomPresenter;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AddressRoomActivity_MembersInjector implements MembersInjector<AddressRoomActivity> {
  private final Provider<RoomPresenter> mPresenterProvider;

  public AddressRoomActivity_MembersInjector(Provider<RoomPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressRoomActivity> create(
          Provider<RoomPresenter> mPresenterProvider) {
    return new AddressRoomActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressRoomActivity instance) {
    // Each call uses Provider.get(), so a second injection may set a different presenter unless
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
