/*
 * Dagger factory that builds a HomePresenter from three providers: model, view and error handler.
 * get() pulls a value from each provider and calls the constructor, so every call to get()
 * constructs a new presenter.
 */
package com.dordador.appmain.mvp.presenter;

import dagger.internal.Factory;

import com.dordador.appmain.mvp.contract.HomeContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public HomePresenter_Factory(Provider<HomeContract.Model> modelProvider, Provider<HomeContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public HomePresenter get() {
    // Delegates to the static builder so that get() and callers who hold only providers share one
    // construction path.
    return provideInstance(modelProvider, rootViewProvider, handlerProvider);
  }

  public static HomePresenter_Factory create(Provider<HomeContract.Model> modelProvider, Provider<HomeContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {
    return new HomePresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the three instances.
   */
  public static HomePresenter newHomePresenter(HomeContract.Model model, HomeContract.View rootView, RxErrorHandler handler) {
    return new HomePresenter(model, rootView, handler);
  }

  public static HomePresenter provideInstance(Provider<HomeContract.Model> modelProvider, Provider<HomeContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {
    return new HomePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }
}
