/*
 * Creates UserAuthPresenter objects for Dagger from stored model, view and error-handler
 * providers. get forwards to provideInstance, which pulls one value from each provider and
 * constructs a fresh presenter on every call; newUserAuthPresenter builds one from values already
 * resolved, and create wraps the constructor.
 */
package com.dordador.appmain.mvp.presenter;

import dagger.internal.Factory;

import com.dordador.appmain.mvp.contract.UserAuthContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserAuthPresenter_Factory implements Factory<UserAuthPresenter> {
    private final Provider<UserAuthContract.Model> modelProvider;

    private final Provider<UserAuthContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    public UserAuthPresenter_Factory(
            Provider<UserAuthContract.Model> modelProvider,
            Provider<UserAuthContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * No instance is cached, so two get calls yield two presenters unless the caller adds scoping.
     */
    @Override
    public UserAuthPresenter get() {
        return provideInstance(modelProvider, rootViewProvider, handlerProvider);
    }

    public static UserAuthPresenter_Factory create(
            Provider<UserAuthContract.Model> modelProvider,
            Provider<UserAuthContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider) {
        return new UserAuthPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
    }

    /**
     * Usable without providers, for instance when the caller already holds the model, view and
     * handler.
     */
    public static UserAuthPresenter newUserAuthPresenter(
            UserAuthContract.Model model, UserAuthContract.View rootView, RxErrorHandler handler) {
        return new UserAuthPresenter(model, rootView, handler);
    }

    public static UserAuthPresenter provideInstance(
            Provider<UserAuthContract.Model> modelProvider,
            Provider<UserAuthContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider) {
        // Provider reads happen in argument order model, view, handler, each exactly once per
        // call.
        return new UserAuthPresenter(
                modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
    }
}
