/*
 * Builds the MainPresenter for MainActivity from one caller-supplied view and several objects
 * taken from an AppComponent. Callers get a MainComponent.Builder, must pass both the AppComponent
 * and the view, and then call build(), which throws IllegalStateException if either is missing.
 * initialize creates the model from the repository manager, Gson and Application, then the
 * presenter from the model, the view, the error handler, the Application, the image loader and the
 * app manager. The model and the presenter are cached per component instance through DoubleCheck.
 * Each AppComponent-backed provider instead re-reads its object on every get and rejects null.
 */
package com.dordador.appmain.di.component;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dordador.appmain.mvp.contract.MainContract;
import com.dordador.appmain.mvp.model.MainModel;
import com.dordador.appmain.mvp.model.MainModel_Factory;
import com.dordador.appmain.mvp.presenter.MainPresenter;
import com.dordador.appmain.mvp.presenter.MainPresenter_Factory;
import com.dordador.appmain.mvp.ui.activity.MainActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMainComponent implements MainComponent {
  /**
   * Re-reads the repository manager from the AppComponent on each get; it is used by the model
   * factory.
   */
  private AppComponentRepositoryManager repositoryManagerProvider;

  private AppComponentGson gsonProvider;

  private AppComponentApplication applicationProvider;

  private javax.inject.Provider<MainModel> mainModelProvider;

  private javax.inject.Provider<MainContract.View> viewProvider;

  private AppComponentRxErrorHandler rxErrorHandlerProvider;

  private AppComponentImageLoader imageLoaderProvider;

  private AppComponentAppManager appManagerProvider;

  private javax.inject.Provider<MainPresenter> mainPresenterProvider;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the private Builder typed as the MainComponent.Builder interface, so callers can only
   * use the interface methods.
   */
  public static MainComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(builder.appComponent);
    this.gsonProvider = new AppComponentGson(builder.appComponent);
    this.applicationProvider = new AppComponentApplication(builder.appComponent);
    // Model dependencies must be assigned before this line because the factory captures those
    // providers; the model object itself is built only on the first get.
    this.mainModelProvider =
        dagger.internal.DoubleCheck.provider(MainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Binds the exact view object given to the Builder, so every get returns that same instance.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new AppComponentImageLoader(builder.appComponent);
    this.appManagerProvider = new AppComponentAppManager(builder.appComponent);
    // The presenter is the last provider made, since its factory needs every provider above;
    // DoubleCheck then returns one presenter for this component.
    this.mainPresenterProvider = dagger.internal.DoubleCheck.provider(MainPresenter_Factory.create((javax.inject.Provider) mainModelProvider, viewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // The first injection builds the model and then the presenter; a second injection through this
    // component reuses both.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * Stores the two inputs until build; both setters return this so calls can be chained.
   */
  private static final class Builder implements MainComponent.Builder {
    private AppComponent appComponent;

    private MainContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(MainContract.View view) {
      // Null is rejected with NullPointerException at once, so the later IllegalStateException
      // means only that view was never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * The AppComponent is checked before the view, so when both are missing the error names
     * AppComponent.
     */
    @Override
    public MainComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MainContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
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
   * Gives the model factory the AppComponent's Gson instance, re-read and null-checked on each
   * request.
   */
  private static class AppComponentGson implements javax.inject.Provider<com.google.gson.Gson> {
    private final AppComponent appComponent;

    AppComponentGson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by both the model and the presenter factories; each get fetches the Application from the
   * AppComponent again.
   */
  private static class AppComponentApplication implements javax.inject.Provider<Application> {
    private final AppComponent appComponent;

    AppComponentApplication(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  /**
   * Passes the AppComponent's image loader to the presenter factory, throwing NullPointerException
   * if it is null.
   */
  private static class AppComponentImageLoader implements javax.inject.Provider<ImageLoader> {
    private final AppComponent appComponent;

    AppComponentImageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppComponent's AppManager to the presenter factory with the same per-request
   * lookup and null check.
   */
  private static class AppComponentAppManager implements javax.inject.Provider<AppManager> {
    private final AppComponent appComponent;

    AppComponentAppManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
