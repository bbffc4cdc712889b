/*
 * Sets the presenter on an AuthInfoActivity. injectMembers takes a UserAuthPresenter from the
 * provider given at construction and passes it to BaseActivity_MembersInjector, which assigns it
 * to the activity's presenter field. create is a static shortcut for the constructor.
 */
package com.dordador.appmain.mvp.ui.activity.auth;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dordador.appmain.mvp.presenter.UserAuthPresenter;

import javax.inject.Provider;

public final class AuthInfoActivity_MembersInjector implements MembersInjector<AuthInfoActivity> {
  private final Provider<UserAuthPresenter> mPresenterProvider;

  public AuthInfoActivity_MembersInjector(Provider<UserAuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthInfoActivity> create(
      Provider<UserAuthPresenter> mPresenterProvider) {
    return new AuthInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
