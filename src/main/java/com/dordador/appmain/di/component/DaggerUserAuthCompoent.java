/*
 * build() checks the UserAuthModule and AppComponent, then initialize wires the providers once.
 * The repository manager goes into the module's model factory, and model, view and error handler
 * go into UserAuthPresenter_Factory. The three stored providers are double-checked, so model, view
 * and presenter are made on first get() and reused. Each of the three inject methods writes the
 * same presenter into the activity's mPresenter through BaseActivity_MembersInjector.
 */
package com.dordador.appmain.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dordador.appmain.di.module.UserAuthModule;
import com.dordador.appmain.di.module.UserAuthModule_ProvideModelFactory;
import com.dordador.appmain.di.module.UserAuthModule_ProvideViewFactory;
import com.dordador.appmain.mvp.contract.UserAuthContract;
import com.dordador.appmain.mvp.presenter.UserAuthPresenter;
import com.dordador.appmain.mvp.presenter.UserAuthPresenter_Factory;
import com.dordador.appmain.mvp.ui.activity.auth.AuthInfoActivity;
import com.dordador.appmain.mvp.ui.activity.auth.RealAuthActivity;
import com.dordador.appmain.mvp.ui.activity.auth.RealAuthInputActivity;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Gives the three real-name activities their UserAuthPresenter. Create it only through
 * builder(), and supply both userAuthModule and appComponent.
 */
public final class DaggerUserAuthCompoent implements UserAuthCompoent {
  /**
   * Wraps the app component and asks it on each get(); only the model factory uses it.
   */
  private AppComponentRepositoryManager repositoryManagerProvider;

  private Provider<UserAuthContract.Model> provideModelProvider;

  private Provider<UserAuthContract.View> provideViewProvider;

  private AppComponentRxErrorHandler rxErrorHandlerProvider;

  /**
   * Cached by DoubleCheck, so all three activities get one presenter per component.
   */
  private Provider<UserAuthPresenter> userAuthPresenterProvider;

  /**
   * Only build() calls this, after both fields have been checked.
   */
  private DaggerUserAuthCompoent(Builder builder) {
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
    // Reads repositoryManagerProvider, so the line above must run first.
    this.provideModelProvider = DoubleCheck.provider(UserAuthModule_ProvideModelFactory.create(builder.userAuthModule,
        repositoryManagerProvider));
    this.provideViewProvider = DoubleCheck.provider(UserAuthModule_ProvideViewFactory.create(builder.userAuthModule));
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(builder.appComponent);
    // Reads the three providers set above; placed earlier, it would pass null into the factory.
    this.userAuthPresenterProvider = DoubleCheck.provider(UserAuthPresenter_Factory.create(provideModelProvider,
        provideViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(AuthInfoActivity authInfoActivity) {
    injectAuthInfoActivity(authInfoActivity);
  }

  @Override
  public void inject(RealAuthActivity realAuthActivity) {
    injectRealAuthActivity(realAuthActivity);
  }

  @Override
  public void inject(RealAuthInputActivity realAuthInputActivity) {
    injectRealAuthInputActivity(realAuthInputActivity);
  }

  private AuthInfoActivity injectAuthInfoActivity(AuthInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userAuthPresenterProvider.get());
    // Any later injection gets this same instance, still holding the view from the module.
    return instance;
  }

  private RealAuthActivity injectRealAuthActivity(RealAuthActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userAuthPresenterProvider.get());
    return instance;
  }

  private RealAuthInputActivity injectRealAuthInputActivity(RealAuthInputActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userAuthPresenterProvider.get());
    return instance;
  }

  /**
   * Setters return the builder for chaining; calling one twice keeps the last value.
   */
  public static final class Builder {
    private UserAuthModule userAuthModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the first unset dependency. The module is checked before
     * the app component.
     */
    public UserAuthCompoent build() {
      if (userAuthModule == null) {
        // The message carries the full class name of UserAuthModule followed by must be set.
        throw new IllegalStateException(UserAuthModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Both fields are non-null here, so initialize can pass them on without checks.
      return new DaggerUserAuthCompoent(this);
    }

    public Builder userAuthModule(UserAuthModule userAuthModule) {
      // A null argument throws NullPointerException here rather than at build().
      this.userAuthModule = Preconditions.checkNotNull(userAuthModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads from the app component on every get(), not once at build time.
   */
  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result from the app component throws with this message instead of reaching the
      // model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the repository wrapper, this asks the app component again on each get().
   */
  private static class AppComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Supplies the error handler that UserAuthPresenter_Factory receives.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
