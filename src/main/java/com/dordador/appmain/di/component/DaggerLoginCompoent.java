package com.dordador.appmain.di.component;

import a.a.e;

import com.jess.arms.a.c;
import com.jess.arms.b.a.a_2;
import com.jess.arms.c.i;
import com.dordador.appmain.di.module.LoginModule;
import com.dordador.appmain.di.module.LoginModule_ProvideModelFactory;
import com.dordador.appmain.di.module.LoginModule_ProvideViewFactory;
import com.dordador.appmain.mvp.contract.LoginContract;
import com.dordador.appmain.mvp.presenter.LoginPresenter;
import com.dordador.appmain.mvp.presenter.LoginPresenter_Factory;
import com.dordador.appmain.mvp.ui.activity.login.LoginActivity;
import com.dordador.appmain.mvp.ui.activity.login.LoginActivityTwo;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Gives LoginActivity and LoginActivityTwo their LoginPresenter. Create it only through builder(),
 * and set loginModule and appComponent first.
 */
public final class DaggerLoginCompoent implements LoginCompoent {
  private AppComponentRepositoryManager repositoryManagerProvider;

  private javax.a.a_2<LoginContract.Model> provideModelProvider;

  private javax.a.a_2<LoginContract.View> provideViewProvider;

  private AppComponentRxErrorHandler rxErrorHandlerProvider;

  private javax.a.a_2<LoginPresenter> loginPresenterProvider;

  private DaggerLoginCompoent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter provider is created last because it takes the model, view and error handler
   * providers built above it.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(builder.appComponent);
    this.provideModelProvider = a.a.a_2.a(LoginModule_ProvideModelFactory.create(builder.loginModule,
        repositoryManagerProvider));
    this.provideViewProvider = a.a.a_2.a(LoginModule_ProvideViewFactory.create(builder.loginModule));
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(builder.appComponent);
    this.loginPresenterProvider = a.a.a_2.a(LoginPresenter_Factory.create(provideModelProvider,
        provideViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(LoginActivityTwo loginActivityTwo) {
    injectLoginActivityTwo(loginActivityTwo);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // Both login screens take their presenter from the one loginPresenterProvider, so changes to
    // its wiring affect both.
    c.a(instance, loginPresenterProvider.get());
    return instance;
  }

  private LoginActivityTwo injectLoginActivityTwo(LoginActivityTwo instance) {
    c.a(instance, loginPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private a_2 appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the first unset dependency. The module is checked before
     * the app component.
     */
    public LoginCompoent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginCompoent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = e.a(loginModule);
      return this;
    }

    public Builder appComponent(a_2 appComponent) {
      this.appComponent = e.a(appComponent);
      return this;
    }
  }

  /**
   * Reads from the app component on every get(), not once at build time.
   */
  private static class AppComponentRepositoryManager implements javax.a.a_2<i> {
    private final a_2 appComponent;

    AppComponentRepositoryManager(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public i get() {
      return e.a(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the repository wrapper, this asks the app component again on each get().
   */
  private static class AppComponentRxErrorHandler implements javax.a.a_2<RxErrorHandler> {
    private final a_2 appComponent;

    AppComponentRxErrorHandler(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return e.a(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
