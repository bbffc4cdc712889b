/*
 * Supplies HomeContract.Model on demand: get() pulls an IRepositoryManager from the stored
 * provider, passes it to HomeModule.provideModel, and rejects a null result. The static create,
 * provideInstance and proxyProvideModel methods expose the same path, so a caller can build the
 * model without holding a factory.
 */
package com.dordador.appmain.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jess.arms.integration.IRepositoryManager;
import com.dordador.appmain.mvp.contract.HomeContract;

import javax.inject.Provider;

public final class HomeModule_ProvideModelFactory implements Factory<HomeContract.Model> {
    private final HomeModule module;
    private final Provider<IRepositoryManager> iRepositoryManagerProvider;

    public HomeModule_ProvideModelFactory(HomeModule module, Provider<IRepositoryManager> iRepositoryManagerProvider) {
        this.module = module;
        this.iRepositoryManagerProvider = iRepositoryManagerProvider;
    }

    public static HomeModule_ProvideModelFactory create(
            HomeModule module, Provider<IRepositoryManager> iRepositoryManagerProvider) {
        return new HomeModule_ProvideModelFactory(module, iRepositoryManagerProvider);
    }

    public static HomeContract.Model proxyProvideModel(
            HomeModule instance, IRepositoryManager iRepositoryManager) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if
        // provideModel returned null, so callers never receive a null model.
        return Preconditions.checkNotNull(
                instance.provideModel(iRepositoryManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeContract.Model get() {
        // Nothing is cached, so each call asks the provider again and yields a new HomeModel.
        return provideInstance(module, iRepositoryManagerProvider);
    }

    public static HomeContract.Model provideInstance(HomeModule module, Provider<IRepositoryManager> iRepositoryManagerProvider) {
        // The repository manager is fetched before provideModel runs, so a failing provider stops
        // the call before any model is built.
        return proxyProvideModel(module, iRepositoryManagerProvider.get());
    }
}
