/*
 * Builds RoomPresenter instances for Dagger from three providers held since construction: model,
 * view and error handler. get and provideInstance read each provider once and call the
 * RoomPresenter constructor, so every get returns a new presenter; newRoomPresenter does the same
 * from values already resolved, and create is a static shortcut for the constructor.
 */
package com.dordador.appmain.mvp.presenter;

import dagger.internal.Factory;

import com.dordador.appmain.mvp.contract.RoomContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RoomPresenter_Factory implements Factory<RoomPresenter> {
    private final Provider<RoomContract.Model> modelProvider;

    private final Provider<RoomContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    public RoomPresenter_Factory(
            Provider<RoomContract.Model> modelProvider,
            Provider<RoomContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * Keeps no cached instance, so sharing one presenter depends on how the caller wraps this
     * factory.
     */
    @Override
    public RoomPresenter get() {
        return provideInstance(modelProvider, rootViewProvider, handlerProvider);
    }

    public static RoomPresenter_Factory create(
            Provider<RoomContract.Model> modelProvider,
            Provider<RoomContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider) {
        return new RoomPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
    }

    public static RoomPresenter newRoomPresenter(
            RoomContract.Model model, RoomContract.View rootView, RxErrorHandler handler) {
        return new RoomPresenter(model, rootView, handler);
    }

    public static RoomPresenter provideInstance(
            Provider<RoomContract.Model> modelProvider,
            Provider<RoomContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider) {
        // The providers are read in constructor-argument order: model, view, handler.
        return new RoomPresenter(
                modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
    }
}
