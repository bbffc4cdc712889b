/*
 * Dagger member injector for AdMinHomeFragment. It takes the HomePresenter provider it was created
 * with and stores a fresh get() result in the fragment's mPresenter through the base fragment's
 * injector.
 */
package com.dordador.appmain.mvp.ui.fragment;

import dagger.MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.dordador.appmain.mvp.presenter.HomePresenter;

import javax.inject.Provider;

public final class AdMinHomeFragment_MembersInjector implements MembersInjector<AdMinHomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public AdMinHomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AdMinHomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new AdMinHomeFragment_MembersInjector(mPresenterProvider);
  }

  public void injectMembers(AdMinHomeFragment instance) {
    // Each call takes a new value from the provider. Whether that is a shared instance depends on
    // how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
