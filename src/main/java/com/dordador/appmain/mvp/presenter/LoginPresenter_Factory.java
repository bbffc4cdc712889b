/*
 * Dagger factory that builds a LoginPresenter from model, view and error-handler providers. get()
 * pulls a value from each provider and calls the constructor, so every call to get() constructs a
 * new presenter.
 */
package com.dordador.appmain.mvp.presenter;

import dagger.internal.Factory;

import com.dordador.appmain.mvp.contract.LoginContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.Model> modelProvider;

  private final Provider<LoginContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public LoginPresenter_Factory(Provider<LoginContract.Model> modelProvider, Provider<LoginContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public LoginPresenter get() {
    // Uses the same static builder as provider-based callers, so both paths construct the
    // presenter identically.
    return provideInstance(modelProvider, rootViewProvider, handlerProvider);
  }

  public static LoginPresenter_Factory create(Provider<LoginContract.Model> modelProvider, Provider<LoginContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {
    return new LoginPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the three instances.
   */
  public static LoginPresenter newLoginPresenter(LoginContract.Model model, LoginContract.View rootView, RxErrorHandler handler) {
    return new LoginPresenter(model, rootView, handler);
  }

  public static LoginPresenter provideInstance(Provider<LoginContract.Model> modelProvider, Provider<LoginContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {
    return new LoginPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }
}
