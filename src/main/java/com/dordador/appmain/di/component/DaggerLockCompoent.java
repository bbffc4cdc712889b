/*
 * Supplies one shared LockPresenter to eight activities, from BindLockActivity through
 * AddLockActivity. The Builder must receive a LockModule and an AppComponent, and build() throws
 * IllegalStateException when either is missing. initialize runs once from the constructor and
 * chains providers: repository manager to model, module to view, and model, view and error handler
 * to presenter. DoubleCheck caches the model, the view and the presenter, so each activity
 * injected by the same component instance gets the same presenter object. The repository manager
 * and the error handler are fetched from the AppComponent on each get.
 */
package com.dordador.appmain.di.component;

import dagger.internal.Preconditions;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dordador.appmain.di.module.LockModule;
import com.dordador.appmain.di.module.LockModule_ProvideModelFactory;
import com.dordador.appmain.di.module.LockModule_ProvideViewFactory;
import com.dordador.appmain.mvp.contract.LockContract;
import com.dordador.appmain.mvp.presenter.LockPresenter;
import com.dordador.appmain.mvp.presenter.LockPresenter_Factory;
import com.dordador.appmain.mvp.ui.activity.room.AddLockActivity;
import com.dordador.appmain.mvp.ui.activity.room.AddPswActivity;
import com.dordador.appmain.mvp.ui.activity.room.AdminLockListActivity;
import com.dordador.appmain.mvp.ui.activity.room.BindLockActivity;
import com.dordador.appmain.mvp.ui.activity.room.IcAddActivity;
import com.dordador.appmain.mvp.ui.activity.room.IcCardActivity;
import com.dordador.appmain.mvp.ui.activity.room.IcDetailActivity;
import com.dordador.appmain.mvp.ui.activity.room.PswGetActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLockCompoent implements LockCompoent {
  /**
   * Reads the repository manager from the AppComponent on each get, with no caching at this level.
   */
  private AppComponentRepositoryManager repositoryManagerProvider;

  private javax.inject.Provider<LockContract.Model> provideModelProvider;

  private javax.inject.Provider<LockContract.View> provideViewProvider;

  private AppComponentRxErrorHandler rxErrorHandlerProvider;

  private javax.inject.Provider<LockPresenter> lockPresenterProvider;

  private DaggerLockCompoent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order; the presenter factory captures the model and view
   * providers, so those must be set first.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(builder.appComponent);
    // The model is created lazily on the first presenter request and is then reused for the life
    // of this component.
    this.provideModelProvider = dagger.internal.DoubleCheck.provider(LockModule_ProvideModelFactory.create(builder.lockModule,
        repositoryManagerProvider));
    // Asks the LockModule for the view once, then returns that same view on every later request.
    this.provideViewProvider = dagger.internal.DoubleCheck.provider(LockModule_ProvideViewFactory.create(builder.lockModule));
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(builder.appComponent);
    // Caching the presenter here is what makes all eight activities share one instance per
    // component.
    this.lockPresenterProvider = dagger.internal.DoubleCheck.provider(LockPresenter_Factory.create(provideModelProvider,
        provideViewProvider, rxErrorHandlerProvider));
  }

  /**
   * Each public overload forwards to a private helper of the same type; Java chooses the overload
   * from the argument's static type.
   */
  @Override
  public void inject(BindLockActivity bindLockActivity) {
    injectBindLockActivity(bindLockActivity);
  }

  @Override
  public void inject(AddPswActivity addPswActivity) {
    injectAddPswActivity(addPswActivity);
  }

  @Override
  public void inject(IcCardActivity icCardActivity) {
    injectIcCardActivity(icCardActivity);
  }

  @Override
  public void inject(IcAddActivity icAddActivity) {
    injectIcAddActivity(icAddActivity);
  }

  @Override
  public void inject(AdminLockListActivity adminLockListActivity) {
    injectAdminLockListActivity(adminLockListActivity);
  }

  @Override
  public void inject(IcDetailActivity icDetailActivity) {
    injectIcDetailActivity(icDetailActivity);
  }

  @Override
  public void inject(PswGetActivity pswGetActivity) {
    injectPswGetActivity(pswGetActivity);
  }

  @Override
  public void inject(AddLockActivity addLockActivity) {
    injectAddLockActivity(addLockActivity);
  }

  private BindLockActivity injectBindLockActivity(BindLockActivity instance) {
    // Sets the activity's mPresenter through the base activity's members injector; get creates the
    // presenter on the first injection and reuses it after that.
    BaseActivity_MembersInjector.injectMPresenter(instance, lockPresenterProvider.get());
    return instance;
  }

  private AddPswActivity injectAddPswActivity(AddPswActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, lockPresenterProvider.get());
    return instance;
  }

  private IcCardActivity injectIcCardActivity(IcCardActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, lockPresenterProvider.get());
    return instance;
  }

  private IcAddActivity injectIcAddActivity(IcAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, lockPresenterProvider.get());
    return instance;
  }

  private AdminLockListActivity injectAdminLockListActivity(AdminLockListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, lockPresenterProvider.get());
    return instance;
  }

  private IcDetailActivity injectIcDetailActivity(IcDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, lockPresenterProvider.get());
    return instance;
  }

  private PswGetActivity injectPswGetActivity(PswGetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, lockPresenterProvider.get());
    return instance;
  }

  private AddLockActivity injectAddLockActivity(AddLockActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, lockPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LockModule lockModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Missing dependencies are caught here, after all setters have had their chance, and the
     * module is checked before the AppComponent.
     */
    public LockCompoent build() {
      if (lockModule == null) {
        throw new IllegalStateException(LockModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLockCompoent(this);
    }

    public Builder lockModule(LockModule lockModule) {
      // Throws NullPointerException at once for a null module, so the later IllegalStateException
      // only signals a setter that was never called.
      this.lockModule = Preconditions.checkNotNull(lockModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Used by the model factory; a null repository manager from the AppComponent ends in
   * NullPointerException with the message below.
   */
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
   * Passes the AppComponent's error handler to the presenter factory, checking it for null on each
   * request.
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
