/*
 * Supplies an IcAddActivity with its LockPresenter. create wraps a provider, and each
 * injectMembers call asks that provider for a presenter, so whether instances are shared depends
 * on the provider given.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dordador.appmain.mvp.presenter.LockPresenter;

import javax.inject.Provider;

public final class IcAddActivity_MembersInjector implements MembersInjector<IcAddActivity> {
    
    private final Provider<LockPresenter> mPresenterProvider;

    public IcAddActivity_MembersInjector(Provider<LockPresenter> mPresenterProvider) {
    
    this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<IcAddActivity> create(Provider<LockPresenter> mPresenterProvider) {
    return new IcAddActivity_MembersInjector(mPresenterProvider);
    }
    
    
    @Override
    public void injectMembers(IcAddActivity instance) {
        // Hands the activity and the provider's presenter to injectMPresenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
    
}
