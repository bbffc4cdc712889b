/*
 * Wires one LoginPresenter into LoginActivity and LoginActivityTwo. The Builder must be given a
 * LoginModule and an AppComponent, and build() throws IllegalStateException if either is missing.
 * The constructor calls initialize once, which chains providers from the repository manager to the
 * model, from the module to the view, and from model, view and error handler to the presenter.
 * DoubleCheck caches the model, the view and the presenter, so both activities injected by the
 * same component get the same presenter. The repository manager and the error handler are looked
 * up on the AppComponent on each request.
 */
package com.dordador.appmain.di.component;

import dagger.internal.Preconditions;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dordador.appmain.di.module.LoginModule;
import com.dordador.appmain.di.module.LoginModule_ProvideModelFactory;
import com.dordador.appmain.di.module.LoginModule_ProvideViewFactory;
import com.dordador.appmain.mvp.contract.LoginContract;
import com.dordador.appmain.mvp.presenter.LoginPresenter;
import com.dordador.appmain.mvp.presenter.LoginPresenter_Factory;
import com.dordador.appmain.mvp.ui.activity.login.LoginActivity;
import com.dordador.appmain.mvp.ui.activity.login.LoginActivityTwo;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLoginCompoent implements LoginCompoent {
  /**
   * Not cached: each get re-reads the AppComponent and throws NullPointerException on a null
   * result.
   */
  private AppComponentRepositoryManager repositoryManagerProvider;

  private javax.inject.Provider<LoginContract.Model> provideModelProvider;

  private javax.inject.Provider<LoginContract.View> provideViewProvider;

  private AppComponentRxErrorHandler rxErrorHandlerProvider;

  private javax.inject.Provider<LoginPresenter> loginPresenterProvider;

  private DaggerLoginCompoent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter provider is made last because its factory takes the model, view and error
   * handler providers assigned above.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(builder.appComponent);
    // DoubleCheck delays building the model until the first request, then returns that same object
    // each time.
    this.provideModelProvider = dagger.internal.DoubleCheck.provider(LoginModule_ProvideModelFactory.create(builder.loginModule,
        repositoryManagerProvider));
    this.provideViewProvider = dagger.internal.DoubleCheck.provider(LoginModule_ProvideViewFactory.create(builder.loginModule));
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(builder.appComponent);
    this.loginPresenterProvider = dagger.internal.DoubleCheck.provider(LoginPresenter_Factory.create(provideModelProvider,
        provideViewProvider, rxErrorHandlerProvider));
  }

  /**
   * Forwards to the private helper; which overload runs depends on the argument's static type.
   */
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(LoginActivityTwo loginActivityTwo) {
    injectLoginActivityTwo(loginActivityTwo);
  }

  /**
   * Injects the base activity's mPresenter field; the first call creates the presenter and later
   * calls reuse it.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  private LoginActivityTwo injectLoginActivityTwo(LoginActivityTwo instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks happen only here, so a Builder whose setters were never called fails when build is
     * called, not earlier.
     */
    public LoginCompoent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginCompoent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // A null argument throws NullPointerException immediately, before build is ever reached.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentRepositoryManager implements javax.inject.Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Hands the AppComponent's error handler to the presenter factory and rejects a null result on
   * each get.
   */
  private static class AppComponentRxErrorHandler implements javax.inject.Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
