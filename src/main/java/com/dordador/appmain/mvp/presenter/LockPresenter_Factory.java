/*
 * Dagger factory that builds a LockPresenter from model, view and error-handler providers. get()
 * pulls a value from each provider and calls the constructor, so every call to get() constructs a
 * new presenter.
 */
package com.dordador.appmain.mvp.presenter;

import dagger.internal.Factory;

import com.dordador.appmain.mvp.contract.LockContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LockPresenter_Factory implements Factory<LockPresenter> {
  private final Provider<LockContract.Model> modelProvider;

  private final Provider<LockContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public LockPresenter_Factory(Provider<LockContract.Model> modelProvider, Provider<LockContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public LockPresenter get() {
    // Shares the static builder with provider-based callers, so there is a single construction
    // path.
    return provideInstance(modelProvider, rootViewProvider, handlerProvider);
  }

  public static LockPresenter_Factory create(Provider<LockContract.Model> modelProvider, Provider<LockContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {
    return new LockPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the model, view and handler instances.
   */
  public static LockPresenter newLockPresenter(LockContract.Model model, LockContract.View rootView, RxErrorHandler handler) {
    return new LockPresenter(model, rootView, handler);
  }

  public static LockPresenter provideInstance(Provider<LockContract.Model> modelProvider, Provider<LockContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {
    return new LockPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }
}
