/*
 * Supplies IcDetailActivity's presenter: injectMembers takes a LockPresenter from the provider on
 * every call and hands it to the base activity's injector, which assigns mPresenter; create is a
 * static factory over that same provider.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dordador.appmain.mvp.presenter.LockPresenter;

import javax.inject.Provider;

public final class IcDetailActivity_MembersInjector implements MembersInjector<IcDetailActivity> {
  private final Provider<LockPresenter> mPresenterProvider;

  public IcDetailActivity_MembersInjector(Provider<LockPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IcDetailActivity> create(
      Provider<LockPresenter> mPresenterProvider) {
    return new IcDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IcDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
