package com.dordador.appmain.di.component;

import com.jess.arms.a.e;
import com.jess.arms.b.a.a_2;
import com.jess.arms.c.i;
import com.dordador.appmain.di.module.HomeModule;
import com.dordador.appmain.di.module.HomeModule_ProvideModelFactory;
import com.dordador.appmain.di.module.HomeModule_ProvideViewFactory;
import com.dordador.appmain.mvp.contract.HomeContract;
import com.dordador.appmain.mvp.presenter.HomePresenter;
import com.dordador.appmain.mvp.presenter.HomePresenter_Factory;
import com.dordador.appmain.mvp.ui.fragment.AdMinHomeFragment;
import com.dordador.appmain.mvp.ui.fragment.HomeFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Gives HomeFragment and AdMinHomeFragment their HomePresenter. Create it only through builder(),
 * and set both homeModule and appComponent before build().
 */
public final class DaggerHomeCompoent implements HomeCompoent {
  private AppComponentRepositoryManager repositoryManagerProvider;

  private javax.a.a_2<HomeContract.Model> provideModelProvider;

  private javax.a.a_2<HomeContract.View> provideViewProvider;

  private AppComponentRxErrorHandler rxErrorHandlerProvider;

  private javax.a.a_2<HomePresenter> homePresenterProvider;

  private DaggerHomeCompoent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before the factory that takes it. The model, view and
   * error handler providers must exist before the presenter provider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(builder.appComponent);
    this.provideModelProvider = a.a.a_2.a(HomeModule_ProvideModelFactory.create(builder.homeModule,
        repositoryManagerProvider));
    this.provideViewProvider = a.a.a_2.a(HomeModule_ProvideViewFactory.create(builder.homeModule));
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(builder.appComponent);
    this.homePresenterProvider = a.a.a_2.a(HomePresenter_Factory.create(provideModelProvider,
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

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Both fragment types draw from the same homePresenterProvider, so rewiring it changes both.
    e.a(instance, homePresenterProvider.get());
    return instance;
  }

  private AdMinHomeFragment injectAdMinHomeFragment(AdMinHomeFragment instance) {
    e.a(instance, homePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private a_2 appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming whichever dependency was never set. The setters can be
     * called in any order.
     */
    public HomeCompoent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeCompoent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = a.a.e.a(homeModule);
      return this;
    }

    public Builder appComponent(a_2 appComponent) {
      this.appComponent = a.a.e.a(appComponent);
      return this;
    }
  }

  /**
   * Reads the repository manager from the app component on every get(), not once at build time.
   */
  private static class AppComponentRepositoryManager implements javax.a.a_2<i> {
    private final a_2 appComponent;

    AppComponentRepositoryManager(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public i get() {
      return a.a.e.a(appComponent.c(), "Cannot return null from a non-@Nullable component method");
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
      return a.a.e.a(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
