/*
 * Supplies UserPresenter objects for Dagger from three stored providers for model, view and error
 * handler. get delegates to provideInstance, which reads each provider once and calls the
 * constructor, so every get returns a new presenter; newUserPresenter does the same from plain
 * values, and create is a static form of the constructor.
 */
package com.dordador.appmain.mvp.presenter;

import dagger.internal.Factory;

import com.dordador.appmain.mvp.contract.UserContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
    private final Provider<UserContract.Model> modelProvider;

    private final Provider<UserContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    public UserPresenter_Factory(
            Provider<UserContract.Model> modelProvider,
            Provider<UserContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * Nothing is cached; sharing one presenter across requests depends on the caller's scoping.
     */
    @Override
    public UserPresenter get() {
        return provideInstance(modelProvider, rootViewProvider, handlerProvider);
    }

    public static UserPresenter_Factory create(
            Provider<UserContract.Model> modelProvider,
            Provider<UserContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider) {
        return new UserPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
    }

    public static UserPresenter newUserPresenter(
            UserContract.Model model, UserContract.View rootView, RxErrorHandler handler) {
        return new UserPresenter(model, rootView, handler);
    }

    public static UserPresenter provideInstance(
            Provider<UserContract.Model> modelProvider,
            Provider<UserContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider) {
        // Arguments are resolved left to right, model, view then handler, matching the
        // constructor's order.
        return new UserPresenter(
                modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
    }
}
