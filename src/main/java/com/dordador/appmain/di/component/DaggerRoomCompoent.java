/*
 * builder() collects a RoomModule and the AppComponent, and build() checks both before initialize
 * chains the providers once. The app component's repository manager feeds the module's model
 * factory, and the module also supplies the view. These join the app component's error handler in
 * RoomPresenter_Factory. Model, view and presenter are each wrapped in DoubleCheck, so each is
 * created on first get() and then reused. Every inject method puts that one presenter into the
 * activity's mPresenter, so all activities injected by the same component share it.
 */
package com.dordador.appmain.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dordador.appmain.di.module.RoomModule;
import com.dordador.appmain.di.module.RoomModule_ProvideModelFactory;
import com.dordador.appmain.di.module.RoomModule_ProvideViewFactory;
import com.dordador.appmain.mvp.contract.RoomContract;
import com.dordador.appmain.mvp.presenter.RoomPresenter;
import com.dordador.appmain.mvp.presenter.RoomPresenter_Factory;
import com.dordador.appmain.mvp.ui.activity.room.AddPeopleActivity;
import com.dordador.appmain.mvp.ui.activity.room.AddressRoomActivity;
import com.dordador.appmain.mvp.ui.activity.room.AdminRoomActivity;
import com.dordador.appmain.mvp.ui.activity.room.DetailRoomActivity;
import com.dordador.appmain.mvp.ui.activity.room.PeopleActivity;
import com.dordador.appmain.mvp.ui.activity.room.PeopleTwoActivity;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Gives the six room and people activities their RoomPresenter. Create it only through
 * builder(), and supply both roomModule and appComponent.
 */
public final class DaggerRoomCompoent implements RoomCompoent {
  private AppComponentRepositoryManager repositoryManagerProvider;

  /**
   * DoubleCheck caches the first model made, so the repository manager is looked up once for it.
   */
  private Provider<RoomContract.Model> provideModelProvider;

  private Provider<RoomContract.View> provideViewProvider;

  private AppComponentRxErrorHandler rxErrorHandlerProvider;

  /**
   * One RoomPresenter per component, created on the first injection.
   */
  private Provider<RoomPresenter> roomPresenterProvider;

  /**
   * Private so that instances come only from build(), after both dependencies are checked.
   */
  private DaggerRoomCompoent(Builder builder) {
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
    // Needs the repository provider above, so that line must come first.
    this.provideModelProvider = DoubleCheck.provider(RoomModule_ProvideModelFactory.create(builder.roomModule,
        repositoryManagerProvider));
    // The view provider takes only the module, so its order relative to the model line does not
    // matter.
    this.provideViewProvider = DoubleCheck.provider(RoomModule_ProvideViewFactory.create(builder.roomModule));
    // Must stay above the presenter line, which reads this field; moved below it, the factory
    // would get null.
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(builder.appComponent);
    this.roomPresenterProvider = DoubleCheck.provider(RoomPresenter_Factory.create(provideModelProvider,
        provideViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(AddPeopleActivity addPeopleActivity) {
    // The helper returns the instance for chaining; the result is not used.
    injectAddPeopleActivity(addPeopleActivity);
  }

  @Override
  public void inject(AddressRoomActivity addressRoomActivity) {
    injectAddressRoomActivity(addressRoomActivity);
  }

  @Override
  public void inject(AdminRoomActivity adminRoomActivity) {
    injectAdminRoomActivity(adminRoomActivity);
  }

  @Override
  public void inject(DetailRoomActivity detailRoomActivity) {
    injectDetailRoomActivity(detailRoomActivity);
  }

  @Override
  public void inject(PeopleActivity peopleActivity) {
    injectPeopleActivity(peopleActivity);
  }

  @Override
  public void inject(PeopleTwoActivity peopleTwoActivity) {
    injectPeopleTwoActivity(peopleTwoActivity);
  }

  private AddPeopleActivity injectAddPeopleActivity(AddPeopleActivity instance) {
    // Later injections get the same presenter, already built with the module's one view.
    BaseActivity_MembersInjector.injectMPresenter(instance, roomPresenterProvider.get());
    return instance;
  }

  private AddressRoomActivity injectAddressRoomActivity(AddressRoomActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, roomPresenterProvider.get());
    return instance;
  }

  private AdminRoomActivity injectAdminRoomActivity(AdminRoomActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, roomPresenterProvider.get());
    return instance;
  }

  private DetailRoomActivity injectDetailRoomActivity(DetailRoomActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, roomPresenterProvider.get());
    return instance;
  }

  private PeopleActivity injectPeopleActivity(PeopleActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, roomPresenterProvider.get());
    return instance;
  }

  private PeopleTwoActivity injectPeopleTwoActivity(PeopleTwoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, roomPresenterProvider.get());
    return instance;
  }

  /**
   * Collects both dependencies. Each setter returns the builder so calls chain, and setting one
   * twice keeps the last value.
   */
  public static final class Builder {
    private RoomModule roomModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the first unset dependency. The module is checked before
     * the app component.
     */
    public RoomCompoent build() {
      if (roomModule == null) {
        // getCanonicalName gives the full class name, e.g.
        // com.dordador.appmain.di.module.RoomModule must be set.
        throw new IllegalStateException(RoomModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Reached only with both fields set, so initialize never reads a null dependency.
      return new DaggerRoomCompoent(this);
    }

    public Builder roomModule(RoomModule roomModule) {
      // checkNotNull throws NullPointerException at once, so build() sees null only when this
      // setter was never called.
      this.roomModule = Preconditions.checkNotNull(roomModule);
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
      // A null from the app component stops here with this message instead of reaching the model.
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
      // Same check as the repository wrapper; the handler reaches RoomPresenter_Factory through
      // this provider.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
