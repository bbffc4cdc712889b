/*
 * Gives a PeopleTwoActivity its presenter: create keeps a Provider of RoomPresenter, and every
 * injectMembers call obtains a presenter from it and stores it in the activity's mPresenter via
 * BaseActivity_MembersInjector. Whether repeated calls share one presenter depends on the
 * provider's scope.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dordador.appmain.mvp.presenter.RoomPresenter;

import javax.inject.Provider;

public final class PeopleTwoActivity_MembersInjector implements MembersInjector<PeopleTwoActivity> {
  private final Provider<RoomPresenter> mPresenterProvider;

  public PeopleTwoActivity_MembersInjector(Provider<RoomPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PeopleTwoActivity> create(Provider<RoomPresenter> mPresenterProvider) {
    return new PeopleTwoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PeopleTwoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
