/*
 * Injects a RoomPresenter into an AddPeopleActivity. The injector keeps a presenter provider, and
 * on each injectMembers call it gets a presenter from that provider and passes it, with the
 * activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dordador.appmain.mvp.presenter.RoomPresenter;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AddPeopleActivity_MembersInjector implements MembersInjector<AddPeopleActivity> {
  private final Provider<RoomPresenter> mPresenterProvider;

  public AddPeopleActivity_MembersInjector(Provider<RoomPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddPeopleActivity> create(
          Provider<RoomPresenter> mPresenterProvider) {
    return new AddPeopleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddPeopleActivity instance) {
    // get() runs on every injection, so whether two activities share one presenter depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
