/*
 * Supplies the LockPresenter to an AdminLockListActivity. Each injectMembers call takes one
 * instance from the stored provider and passes it to the base activity's presenter setter. Whether
 * that instance is shared or new depends only on the provider passed to the constructor or to
 * create.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dordador.appmain.mvp.presenter.LockPresenter;

import javax.inject.Provider;

public final class AdminLockListActivity_MembersInjector
    implements MembersInjector<AdminLockListActivity> {
  private final Provider<LockPresenter> mPresenterProvider;

  public AdminLockListActivity_MembersInjector(Provider<LockPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AdminLockListActivity> create(
      Provider<LockPresenter> mPresenterProvider) {
    return new AdminLockListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AdminLockListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
