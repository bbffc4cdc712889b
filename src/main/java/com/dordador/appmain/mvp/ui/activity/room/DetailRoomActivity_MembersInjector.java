/*
 * Supplies a DetailRoomActivity with its RoomPresenter. create wraps a provider, and each
 * injectMembers call asks that provider for a presenter, so whether instances are shared depends
 * on the provider passed in.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dordador.appmain.mvp.presenter.RoomPresenter;

import javax.inject.Provider;

public final class DetailRoomActivity_MembersInjector implements MembersInjector<DetailRoomActivity> {
    
    /**
     * Kept for the injector's lifetime and consulted again on every injectMembers call.
     */
    private final Provider<RoomPresenter> mPresenterProvider;

    public DetailRoomActivity_MembersInjector(Provider<RoomPresenter> mPresenterProvider) {
    
    this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DetailRoomActivity> create(Provider<RoomPresenter> mPresenterProvider) {
    return new DetailRoomActivity_MembersInjector(mPresenterProvider);
    }
    
    
    @Override
    public void injectMembers(DetailRoomActivity instance) {
        // Hands the activity and the provider's presenter to injectMPresenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
    
}
