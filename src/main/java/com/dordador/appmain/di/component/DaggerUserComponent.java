/*
 * Builds the object graph behind UserComponent and fills the fields of four screens from it. The
 * Builder collects a UserModule and an AppComponent. build() checks both and calls the private
 * constructor, which runs initialize() once to link the providers. The two app component wrappers
 * feed the model factory and the presenter factory, and the module supplies the view and the
 * adapter. Every module-backed provider and the presenter provider are wrapped in DoubleCheck, so
 * each component instance creates at most one of each and hands the same presenter to every screen
 * it injects.
 */
package com.dordador.appmain.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dordador.appmain.di.module.UserModule;
import com.dordador.appmain.di.module.UserModule_ProvideModelFactory;
import com.dordador.appmain.di.module.UserModule_ProvideRecordAdapterFactory;
import com.dordador.appmain.di.module.UserModule_ProvideViewFactory;
import com.dordador.appmain.mvp.contract.UserContract;
import com.dordador.appmain.mvp.presenter.UserPresenter;
import com.dordador.appmain.mvp.presenter.UserPresenter_Factory;
import com.dordador.appmain.mvp.ui.activity.mine.AboutActivity;
import com.dordador.appmain.mvp.ui.adapter.RecordAdapter;
import com.dordador.appmain.mvp.ui.fragment.AdMineFragment;
import com.dordador.appmain.mvp.ui.fragment.MineFragment;
import com.dordador.appmain.mvp.ui.fragment.RecodListFragment;
import com.dordador.appmain.mvp.ui.fragment.RecodListFragment_MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Gives AboutActivity and the mine and record fragments their UserPresenter, and RecodListFragment
 * its RecordAdapter. Create it only through builder(), and supply both userModule and appComponent.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Only the model factory receives this wrapper; the component never calls it directly.
   */
  private AppComponentRepositoryManager repositoryManagerProvider;

  /**
   * Cached by DoubleCheck, so each component instance builds at most one model.
   */
  private Provider<UserContract.Model> provideModelProvider;

  private Provider<UserContract.View> provideViewProvider;

  private AppComponentRxErrorHandler rxErrorHandlerProvider;

  /**
   * A cached presenter: AboutActivity and the three fragments, when injected by the same component
   * instance, all receive this one object.
   */
  private Provider<UserPresenter> userPresenterProvider;

  /**
   * Also cached per component, but only RecodListFragment is given the adapter.
   */
  private Provider<RecordAdapter> provideRecordAdapterProvider;

  /**
   * Private, so a component can only come from Builder.build, after both of its dependencies have
   * been checked.
   */
  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter provider comes after the model, view and error handler providers it takes. The
   * record adapter provider depends only on the module.
   */
  private void initialize(final Builder builder) {
    // The app component is only wrapped here; it is first queried when a provider's get() runs.
    this.repositoryManagerProvider = new AppComponentRepositoryManager(builder.appComponent);
    // DoubleCheck makes later get() calls return the instance made by the first one.
    this.provideModelProvider = DoubleCheck.provider(UserModule_ProvideModelFactory.create(builder.userModule,
        repositoryManagerProvider));
    this.provideViewProvider = DoubleCheck.provider(UserModule_ProvideViewFactory.create(builder.userModule));
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(builder.appComponent);
    // Moving this above the three assignments it reads would hand null providers to the factory.
    this.userPresenterProvider = DoubleCheck.provider(UserPresenter_Factory.create(provideModelProvider,
        provideViewProvider, rxErrorHandlerProvider));
    // Depends on nothing else in the component, so its place in the sequence is free.
    this.provideRecordAdapterProvider = DoubleCheck.provider(UserModule_ProvideRecordAdapterFactory.create(builder.userModule));
  }

  @Override
  public void inject(AboutActivity aboutActivity) {
    injectAboutActivity(aboutActivity);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    injectMineFragment(mineFragment);
  }

  @Override
  public void inject(AdMineFragment adMineFragment) {
    injectAdMineFragment(adMineFragment);
  }

  @Override
  public void inject(RecodListFragment recodListFragment) {
    injectRecodListFragment(recodListFragment);
  }

  private AboutActivity injectAboutActivity(AboutActivity instance) {
    // Sets the mPresenter field declared in BaseActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    // Fragments go through BaseFragment's injector, while the activity above uses BaseActivity's.
    BaseFragment_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private AdMineFragment injectAdMineFragment(AdMineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private RecodListFragment injectRecodListFragment(RecodListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    // The record list also needs its adapter before initData builds the list.
    RecodListFragment_MembersInjector.injectAdapter(instance, provideRecordAdapterProvider.get());
    return instance;
  }

  /**
   * Both fields start null, and a Builder is only reachable through DaggerUserComponent.builder().
   */
  public static final class Builder {
    private UserModule userModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the first unset dependency. The module is checked before
     * the app component.
     */
    public UserComponent build() {
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      // checkNotNull throws NullPointerException at once, so a null module is refused here instead
      // of surfacing later in build.
      this.userModule = Preconditions.checkNotNull(userModule);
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
      // A null answer from the app component fails on this get() call with this message, not when
      // build() runs.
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
      // Fails the same way as the repository wrapper if the app component returns null.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
