/*
 * Produces LockContract.Model lazily: get() takes a repository manager from the provider and
 * builds the model through LockModule.provideModel, failing on a null result. The static methods
 * give the same chain without a factory instance, with proxyProvideModel as the final null check.
 */
package com.dordador.appmain.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jess.arms.integration.IRepositoryManager;
import com.dordador.appmain.mvp.contract.LockContract;

import javax.inject.Provider;

public final class LockModule_ProvideModelFactory implements Factory<LockContract.Model> {
    private final LockModule module;
    /**
     * Consulted on every get(), so the repository manager is looked up per request rather than
     * once at construction.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public LockModule_ProvideModelFactory(LockModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
        this.module = module;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static LockModule_ProvideModelFactory create(
            LockModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
        return new LockModule_ProvideModelFactory(module, repositoryManagerProvider);
    }

    public static LockContract.Model proxyProvideModel(
            LockModule instance, IRepositoryManager repositoryManager) {
        // Throws a NullPointerException with this message when provideModel returns null, so a
        // null model never reaches a caller.
        return Preconditions.checkNotNull(
                instance.provideModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LockContract.Model get() {
        // No caching: two get() calls give two separate LockModel objects.
        return provideInstance(module, repositoryManagerProvider);
    }

    public static LockContract.Model provideInstance(LockModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
        // Resolving the provider comes first; only then is the module asked to build the model.
        return proxyProvideModel(module, repositoryManagerProvider.get());
    }
}
