/*
 * Wires one HomePresenter into HomeFragment and AdMinHomeFragment. The Builder needs both a
 * HomeModule and an AppComponent before build(), which otherwise throws IllegalStateException. The
 * constructor then runs initialize once, chaining providers from the repository manager to the
 * model, from the module to the view, and from model, view and error handler to the presenter.
 * Model, view and presenter are wrapped in DoubleCheck, so within one component instance both
 * inject methods receive the same presenter object. The repository manager and the error handler
 * are read from the AppComponent on each request.
 */
package com.dordador.appmain.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dordador.appmain.di.module.HomeModule;
import com.dordador.appmain.di.module.HomeModule_ProvideModelFactory;
import com.dordador.appmain.di.module.HomeModule_ProvideViewFactory;
import com.dordador.appmain.mvp.contract.HomeContract;
import com.dordador.appmain.mvp.presenter.HomePresenter;
import com.dordador.appmain.mvp.presenter.HomePresenter_Factory;
import com.dordador.appmain.mvp.ui.fragment.AdMinHomeFragment;
import com.dordador.appmain.mvp.ui.fragment.HomeFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHomeCompoent implements HomeCompoent {
  /**
   * Not cached: each get asks the AppComponent again and throws NullPointerException if it returns
   * null.
   */
  private AppComponentRepositoryManager repositoryManagerProvider;

  private javax.inject.Provider<HomeContract.Model> provideModelProvider;

  private javax.inject.Provider<HomeContract.View> provideViewProvider;

  private AppComponentRxErrorHandler rxErrorHandlerProvider;

  private javax.inject.Provider<HomePresenter> homePresenterProvider;

  private DaggerHomeCompoent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from ones already assigned, so the model and view
   * providers must exist before the presenter provider is made.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(builder.appComponent);
    // DoubleCheck keeps the first model it creates and returns that object on every later get for
    // this component.
    this.provideModelProvider = dagger.internal.DoubleCheck.provider(HomeModule_ProvideModelFactory.create(builder.homeModule,
        repositoryManagerProvider));
    this.provideViewProvider = dagger.internal.DoubleCheck.provider(HomeModule_ProvideViewFactory.create(builder.homeModule));
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(builder.appComponent);
    this.homePresenterProvider = dagger.internal.DoubleCheck.provider(HomePresenter_Factory.create(provideModelProvider,
        provideViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(AdMinHomeFragment adMinHomeFragment) {
    injectAdMinHomeFragment(adMinHomeFragment);
  }

  /**
   * The first injection creates the presenter; later injections into either fragment type reuse
   * it.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private AdMinHomeFragment injectAdMinHomeFragment(AdMinHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both dependencies are checked here rather than in the setters, so a setter that was never
     * called is reported only at build time.
     */
    public HomeCompoent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeCompoent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // Rejects null at once with NullPointerException, so a null module fails here rather than at
      // build.
      this.homeModule = dagger.internal.Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's repository manager to the Provider form that the model factory
   * takes.
   */
  private static class AppComponentRepositoryManager implements javax.inject.Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRxErrorHandler implements javax.inject.Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
