/*
 * Supplies the LockPresenter to a BindLockActivity. Each injectMembers call takes one instance
 * from the stored provider and hands it to the base activity's presenter setter. Whether that
 * instance is shared depends on the provider that was passed in.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dordador.appmain.mvp.presenter.LockPresenter;

import javax.inject.Provider;

public final class BindLockActivity_MembersInjector
    implements MembersInjector<BindLockActivity> {
  private final Provider<LockPresenter> mPresenterProvider;

  public BindLockActivity_MembersInjector(Provider<LockPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindLockActivity> create(Provider<LockPresenter> mPresenterProvider) {
    return new BindLockActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindLockActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
