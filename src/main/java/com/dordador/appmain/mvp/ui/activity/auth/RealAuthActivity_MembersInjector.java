/*
 * Supplies a RealAuthActivity with its UserAuthPresenter. The injector holds a Provider, and each
 * injectMembers call asks it for a presenter and stores it in the activity through the base
 * activity's presenter setter. The static create method does the same as calling the constructor.
 */
package com.dordador.appmain.mvp.ui.activity.auth;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dordador.appmain.mvp.presenter.UserAuthPresenter;

import javax.inject.Provider;

public final class RealAuthActivity_MembersInjector implements MembersInjector<RealAuthActivity> {
  /**
   * Queried on every injectMembers call; whether that yields a fresh or a shared presenter depends
   * on how the provider is bound.
   */
  private final Provider<UserAuthPresenter> mPresenterProvider;

  public RealAuthActivity_MembersInjector(Provider<UserAuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RealAuthActivity> create(Provider<UserAuthPresenter> mPresenterProvider) {
    return new RealAuthActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RealAuthActivity instance) {
    // hands the provided presenter to the activity
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
