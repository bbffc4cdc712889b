/*
 * Supplies an AddPswActivity with its LockPresenter. The injector holds a provider, and for each
 * injectMembers call it gets a presenter and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dordador.appmain.mvp.presenter.LockPresenter;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AddPswActivity_MembersInjector implements MembersInjector<AddPswActivity> {
  private final Provider<LockPresenter> mPresenterProvider;

  public AddPswActivity_MembersInjector(Provider<LockPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Returns the injector typed as a MembersInjector; it only calls the constructor.
   */
  public static MembersInjector<AddPswActivity> create(Provider<LockPresenter> mPresenterProvider) {
    return new AddPswActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddPswActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
