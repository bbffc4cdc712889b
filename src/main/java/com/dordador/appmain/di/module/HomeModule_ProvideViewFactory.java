/*
 * Hands out the view stored in HomeModule: get() goes through provideInstance and
 * proxyProvideView, which return the module's view and throw if it is null.
 */
package com.dordador.appmain.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dordador.appmain.mvp.contract.HomeContract;

public final class HomeModule_ProvideViewFactory implements Factory<HomeContract.View> {
  private final HomeModule module;

  public HomeModule_ProvideViewFactory(HomeModule module) {
    this.module = module;
  }

  public static HomeModule_ProvideViewFactory create(HomeModule module) {
    return new HomeModule_ProvideViewFactory(module);
  }

  public static HomeContract.View proxyProvideView(HomeModule instance) {
    // A HomeModule built with a null view is only caught here, on the first get(), as a
    // NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeContract.View get() {
    // Every call returns the one view object the module holds.
    return provideInstance(module);
  }

  public static HomeContract.View provideInstance(HomeModule module) {
    return proxyProvideView(module);
  }
}
