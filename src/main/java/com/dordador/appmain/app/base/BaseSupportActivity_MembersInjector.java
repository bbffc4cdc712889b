/*
 * Dagger member injector for BaseSupportActivity. create wraps a presenter Provider, and each
 * injectMembers call asks that provider for a presenter and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets it on the activity.
 */
package com.dordador.appmain.app.base;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseSupportActivity_MembersInjector<P extends IPresenter> implements MembersInjector<BaseSupportActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseSupportActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseSupportActivity<P>> create(Provider<P> mPresenterProvider) {
    return new BaseSupportActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseSupportActivity<P> instance) {
    // The presenter is the only member set here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
