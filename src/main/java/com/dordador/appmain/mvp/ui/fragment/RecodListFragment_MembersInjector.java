/*
 * Injects both RecodListFragment dependencies: injectMembers takes one value from each provider,
 * sets the presenter through the base injector, then sets the adapter field directly.
 */
package com.dordador.appmain.mvp.ui.fragment;

import dagger.MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.dordador.appmain.mvp.presenter.UserPresenter;
import com.dordador.appmain.mvp.ui.adapter.RecordAdapter;

import javax.inject.Provider;

public final class RecodListFragment_MembersInjector implements MembersInjector<RecodListFragment> {
  private final Provider<UserPresenter> mPresenterProvider;

  /**
   * Supplies the RecordAdapter that initRecycler attaches to the list.
   */
  private final Provider<RecordAdapter> adapterProvider;

  public RecodListFragment_MembersInjector(Provider<UserPresenter> mPresenterProvider,
      Provider<RecordAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<RecodListFragment> create(
      Provider<UserPresenter> mPresenterProvider, Provider<RecordAdapter> adapterProvider) {
    return new RecodListFragment_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(RecodListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the package-visible adapter field; it is static so it can be called without an injector
   * instance.
   */
  public static void injectAdapter(RecodListFragment instance, RecordAdapter adapter) {
    instance.adapter = adapter;
  }
}
