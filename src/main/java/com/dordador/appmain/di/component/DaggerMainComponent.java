package com.dordador.appmain.di.component;

import a.a.c;
import a.a.e;

import android.app.Application;

import com.jess.arms.b.a.a_2;
import com.jess.arms.c.d;
import com.jess.arms.c.i;
import com.jess.arms.http.imageloader.b_2;
import com.dordador.appmain.mvp.contract.MainContract;
import com.dordador.appmain.mvp.model.MainModel;
import com.dordador.appmain.mvp.model.MainModel_Factory;
import com.dordador.appmain.mvp.presenter.MainPresenter;
import com.dordador.appmain.mvp.presenter.MainPresenter_Factory;
import com.dordador.appmain.mvp.ui.activity.MainActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Gives MainActivity its MainPresenter. Unlike the other components here, the view is passed
 * straight to the builder and no module is used.
 */
public final class DaggerMainComponent implements MainComponent {
  private AppComponentRepositoryManager repositoryManagerProvider;

  private AppComponentGson gsonProvider;

  private AppComponentApplication applicationProvider;

  private javax.a.a_2<MainModel> mainModelProvider;

  private javax.a.a_2<MainContract.View> viewProvider;

  private AppComponentRxErrorHandler rxErrorHandlerProvider;

  private AppComponentImageLoader imageLoaderProvider;

  private AppComponentAppManager appManagerProvider;

  private javax.a.a_2<MainPresenter> mainPresenterProvider;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The concrete Builder is private, so callers see only the MainComponent.Builder interface.
   */
  public static MainComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every app-component wrapper is created before the factory that needs it. The model provider
   * must exist before the presenter provider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(builder.appComponent);
    this.gsonProvider = new AppComponentGson(builder.appComponent);
    this.applicationProvider = new AppComponentApplication(builder.appComponent);
    this.mainModelProvider =
        a.a.a_2.a(MainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view comes from the builder instead of a module. build() rejects a missing view, so it
    // is non-null here.
    this.viewProvider = c.a(builder.view);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new AppComponentImageLoader(builder.appComponent);
    this.appManagerProvider = new AppComponentAppManager(builder.appComponent);
    // The presenter takes all six providers, so this line must stay after every assignment above
    // it. The MainModel provider is passed without its type argument.
    this.mainPresenterProvider = a.a.a_2.a(MainPresenter_Factory.create((javax.a.a_2) mainModelProvider, viewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    com.jess.arms.a.c.a(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * appComponent and view can be set in any order. build() checks appComponent first, so it is
   * named when both are missing.
   */
  private static final class Builder implements MainComponent.Builder {
    private a_2 appComponent;

    private MainContract.View view;

    @Override
    public Builder appComponent(a_2 appComponent) {
      this.appComponent = e.a(appComponent);
      return this;
    }

    @Override
    public Builder view(MainContract.View view) {
      this.view = e.a(view);
      return this;
    }

    @Override
    public MainComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MainContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  }

  /**
   * Each wrapper below reads its object from the app component on every get(), not once at build
   * time.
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
   * Supplies the Gson instance that the model factory takes alongside the repository manager and
   * application.
   */
  private static class AppComponentGson implements javax.a.a_2<com.google.gson.e> {
    private final a_2 appComponent;

    AppComponentGson(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e get() {
      return e.a(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The application is read through this one wrapper by both the model and the presenter factory.
   */
  private static class AppComponentApplication implements javax.a.a_2<Application> {
    private final a_2 appComponent;

    AppComponentApplication(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return e.a(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  /**
   * Needed only by the presenter factory, not by the model.
   */
  private static class AppComponentImageLoader implements javax.a.a_2<b_2> {
    private final a_2 appComponent;

    AppComponentImageLoader(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public b_2 get() {
      return e.a(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Needed only by the presenter factory, not by the model.
   */
  private static class AppComponentAppManager implements javax.a.a_2<d> {
    private final a_2 appComponent;

    AppComponentAppManager(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public d get() {
      return e.a(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
