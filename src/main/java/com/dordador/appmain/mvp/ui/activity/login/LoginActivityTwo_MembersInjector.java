package com.dordador.appmain.mvp.ui.activity.login;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dordador.appmain.mvp.presenter.LoginPresenter;

import javax.inject.Provider;

/**
 * Passes the instance and one LoginPresenter from the provider to injectMPresenter. A fresh get()
 * is made on each injectMembers call.
 */
public final class LoginActivityTwo_MembersInjector implements MembersInjector<LoginActivityTwo> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginActivityTwo_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivityTwo> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginActivityTwo_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivityTwo instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
