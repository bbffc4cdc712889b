/*
 * Supplies AboutActivity with its presenter: injectMembers asks the provider for a UserPresenter
 * and hands it to the base activity's injector, which sets the presenter field.
 */
package com.dordador.appmain.mvp.ui.activity.mine;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dordador.appmain.mvp.presenter.UserPresenter;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public AboutActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory; same result as calling the constructor.
   */
  public static MembersInjector<AboutActivity> create(Provider<UserPresenter> mPresenterProvider) {
    return new AboutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // Each call asks the provider again, so whether instances are shared depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
