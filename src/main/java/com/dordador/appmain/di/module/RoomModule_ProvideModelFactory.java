/*
 * Builds RoomContract.Model when asked: get() takes a repository manager from the provider, passes
 * it to RoomModule.provideModel, and throws if the result is null. The static methods give the
 * same route without a factory instance, with proxyProvideModel doing the final null check.
 */
package com.dordador.appmain.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jess.arms.integration.IRepositoryManager;
import com.dordador.appmain.mvp.contract.RoomContract;

import javax.inject.Provider;

public final class RoomModule_ProvideModelFactory implements Factory<RoomContract.Model> {
    private final RoomModule module;
    /**
     * Queried on every get(), so the repository manager is looked up per request.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public RoomModule_ProvideModelFactory(RoomModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
        this.module = module;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static RoomModule_ProvideModelFactory create(
            RoomModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
        return new RoomModule_ProvideModelFactory(module, repositoryManagerProvider);
    }

    public static RoomContract.Model proxyProvideModel(
            RoomModule instance, IRepositoryManager repositoryManager) {
        // A null model from provideModel becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                instance.provideModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RoomContract.Model get() {
        // Not cached: each call yields a separate RoomModel.
        return provideInstance(module, repositoryManagerProvider);
    }

    public static RoomContract.Model provideInstance(RoomModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
        // The provider is asked first; only its result is passed on to the module.
        return proxyProvideModel(module, repositoryManagerProvider.get());
    }
}
