/*
 * Supplies a RealAuthInputActivity with its UserAuthPresenter, the same presenter type the
 * RealAuthActivity screen uses. injectMembers asks the stored Provider for a presenter on each
 * call and hands it to the activity through the base activity's presenter setter. The static
 * create method only wraps the constructor.
 */
package com.dordador.appmain.mvp.ui.activity.auth;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dordador.appmain.mvp.presenter.UserAuthPresenter;

import javax.inject.Provider;

public final class RealAuthInputActivity_MembersInjector implements MembersInjector<RealAuthInputActivity> {
  private final Provider<UserAuthPresenter> mPresenterProvider;

  public RealAuthInputActivity_MembersInjector(Provider<UserAuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RealAuthInputActivity> create(Provider<UserAuthPresenter> mPresenterProvider) {
    return new RealAuthInputActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Each call draws a new value from the provider, so injecting twice may replace the activity's
   * presenter.
   */
  @Override
  public void injectMembers(RealAuthInputActivity instance) {
    // hands the provided presenter to the activity
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
