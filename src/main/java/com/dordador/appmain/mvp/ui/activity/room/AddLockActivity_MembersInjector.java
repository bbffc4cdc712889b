/*
 * Supplies AddLockActivity with its presenter: injectMembers asks the provider for a LockPresenter
 * and passes it to the base activity's injector, which sets the presenter field.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dordador.appmain.mvp.presenter.LockPresenter;

import javax.inject.Provider;

public final class AddLockActivity_MembersInjector implements MembersInjector<AddLockActivity> {
  private final Provider<LockPresenter> mPresenterProvider;

  public AddLockActivity_MembersInjector(Provider<LockPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory; same result as the constructor.
   */
  public static MembersInjector<AddLockActivity> create(Provider<LockPresenter> mPresenterProvider) {
    return new AddLockActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddLockActivity instance) {
    // The provider is asked on every call, so instance sharing depends on its scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
