package com.dordador.appmain.di.module;

import a.a.b_2;
import a.a.e;

import com.jess.arms.c.i;
import com.dordador.appmain.mvp.contract.RoomContract;

import javax.a.a_2;

public final class RoomModule_ProvideModelFactory implements b_2<RoomContract.Model> {
    private final RoomModule module;
    private final a_2<i> repositoryManagerProvider;

    public RoomModule_ProvideModelFactory(RoomModule module, a_2<i> repositoryManagerProvider) {
        this.module = module;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static RoomModule_ProvideModelFactory create(
            RoomModule module, a_2<i> repositoryManagerProvider) {
        return new RoomModule_ProvideModelFactory(module, repositoryManagerProvider);
    }

    /**
     * Static form for callers that already hold a resolved repository manager.
     */
    public static RoomContract.Model proxyProvideModel(
            RoomModule instance, i repositoryManager) {
        return e.a(
                instance.provideModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RoomContract.Model get() {
        return provideInstance(module, repositoryManagerProvider);
    }

    /**
     * Each call takes a repository manager from the provider first, then has provideModel
     * construct a new RoomModel, so models are not shared across get() calls.
     */
    public static RoomContract.Model provideInstance(RoomModule module, a_2<i> repositoryManagerProvider) {
        return proxyProvideModel(module, repositoryManagerProvider.get());
    }
}
