/*
 * Dagger member injector for AdMineFragment. It stores a value from the UserPresenter provider in
 * the fragment's mPresenter through the base fragment's injector.
 */
package com.dordador.appmain.mvp.ui.fragment;

import dagger.MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.dordador.appmain.mvp.presenter.UserPresenter;

import javax.inject.Provider;

public final class AdMineFragment_MembersInjector implements MembersInjector<AdMineFragment> {
  private final Provider<UserPresenter> mPresenterProvider;

  public AdMineFragment_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AdMineFragment> create(Provider<UserPresenter> mPresenterProvider) {
    return new AdMineFragment_MembersInjector(mPresenterProvider);
  }

  public void injectMembers(AdMineFragment instance) {
    // A new get() happens on each injection. Whether the presenter is shared depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
