/*
 * Injects LoginActivity's presenter through Dagger: the provider kept by the constructor or by
 * create supplies the value, and the shared base-activity setter stores it.
 */
package com.dordador.appmain.mvp.ui.activity.login;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dordador.appmain.mvp.presenter.LoginPresenter;

import javax.inject.Provider;

/**
 * Passes the instance and one LoginPresenter from the provider to injectMPresenter on each
 * injectMembers call.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Whether get() yields a new presenter or a shared one depends on how the provider was bound,
    // not on this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
