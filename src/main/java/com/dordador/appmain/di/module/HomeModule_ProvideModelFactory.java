package com.dordador.appmain.di.module;

import a.a.b_2;
import a.a.e;

import com.jess.arms.c.i;
import com.dordador.appmain.mvp.contract.HomeContract;

import javax.a.a_2;

public final class HomeModule_ProvideModelFactory implements b_2<HomeContract.Model> {
    private final HomeModule module;
    private final a_2<i> iRepositoryManagerProvider;

    public HomeModule_ProvideModelFactory(HomeModule module, a_2<i> iRepositoryManagerProvider) {
        this.module = module;
        this.iRepositoryManagerProvider = iRepositoryManagerProvider;
    }

    public static HomeModule_ProvideModelFactory create(
            HomeModule module, a_2<i> iRepositoryManagerProvider) {
        return new HomeModule_ProvideModelFactory(module, iRepositoryManagerProvider);
    }

    /**
     * Takes an already resolved repository manager rather than a provider, for callers that have
     * one at hand.
     */
    public static HomeContract.Model proxyProvideModel(
            HomeModule instance, i iRepositoryManager) {
        return e.a(
                instance.provideModel(iRepositoryManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeContract.Model get() {
        return provideInstance(module, iRepositoryManagerProvider);
    }

    /**
     * The repository manager is read from the provider on each call, and provideModel then builds
     * a new HomeModel, so each get() constructs a separate model.
     */
    public static HomeContract.Model provideInstance(HomeModule module, a_2<i> iRepositoryManagerProvider) {
        return proxyProvideModel(module, iRepositoryManagerProvider.get());
    }
}
