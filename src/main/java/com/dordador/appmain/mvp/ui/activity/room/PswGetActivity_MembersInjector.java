/*
 * Sets the activity's mPresenter through the base activity injector, taking one LockPresenter from
 * the provider on each injectMembers call; whether that is a new instance depends on the
 * provider's scope.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dordador.appmain.mvp.presenter.LockPresenter;

import javax.inject.Provider;

public final class PswGetActivity_MembersInjector implements MembersInjector<PswGetActivity> {
  private final Provider<LockPresenter> mPresenterProvider;

  public PswGetActivity_MembersInjector(Provider<LockPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PswGetActivity> create(Provider<LockPresenter> mPresenterProvider) {
    return new PswGetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PswGetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
