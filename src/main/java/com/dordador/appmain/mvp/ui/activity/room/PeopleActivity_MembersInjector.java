/*
 * Supplies a PeopleActivity with its presenter: create wraps a Provider of RoomPresenter, and each
 * injectMembers call asks that provider for a presenter and stores it in the activity's mPresenter
 * through BaseActivity_MembersInjector. Whether each call yields a new presenter depends on how
 * the provider is scoped.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dordador.appmain.mvp.presenter.RoomPresenter;

import javax.inject.Provider;

public final class PeopleActivity_MembersInjector implements MembersInjector<PeopleActivity> {
  private final Provider<RoomPresenter> mPresenterProvider;

  public PeopleActivity_MembersInjector(Provider<RoomPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PeopleActivity> create(Provider<RoomPresenter> mPresenterProvider) {
    return new PeopleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PeopleActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
