/*
 * Injects MineFragment's presenter: injectMembers takes a UserPresenter from the provider and
 * passes it to the base injector, which sets mPresenter.
 */
package com.dordador.appmain.mvp.ui.fragment;

import dagger.MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.dordador.appmain.mvp.presenter.UserPresenter;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<UserPresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<UserPresenter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // Only the presenter is injected, since MineFragment declares no other injected fields.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
