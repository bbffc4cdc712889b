/*
 * Supplies IcCardActivity's presenter: injectMembers asks the provider for a LockPresenter on
 * every call and passes it to the base activity's injector, which assigns mPresenter; create is a
 * static factory wrapping the same provider.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dordador.appmain.mvp.presenter.LockPresenter;

import javax.inject.Provider;

public final class IcCardActivity_MembersInjector implements MembersInjector<IcCardActivity> {
  private final Provider<LockPresenter> mPresenterProvider;

  public IcCardActivity_MembersInjector(Provider<LockPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IcCardActivity> create(
      Provider<LockPresenter> mPresenterProvider) {
    return new IcCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IcCardActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
