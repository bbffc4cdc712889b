/*
 * Provides UserAuthContract.Model on request: get() pulls an IRepositoryManager from the stored
 * provider, hands it to UserAuthModule.provideModel, and rejects a null result. The static create,
 * provideInstance and proxyProvideModel follow the same path, so a model can be made without
 * keeping a factory instance.
 */
package com.dordador.appmain.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jess.arms.integration.IRepositoryManager;
import com.dordador.appmain.mvp.contract.UserAuthContract;

import javax.inject.Provider;

public final class UserAuthModule_ProvideModelFactory implements Factory<UserAuthContract.Model> {
    private final UserAuthModule module;
    /**
     * Used on every get(), so the repository manager is resolved per request, not fixed at
     * construction.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public UserAuthModule_ProvideModelFactory(UserAuthModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
        this.module = module;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static UserAuthModule_ProvideModelFactory create(
            UserAuthModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
        return new UserAuthModule_ProvideModelFactory(module, repositoryManagerProvider);
    }

    public static UserAuthContract.Model proxyProvideModel(
            UserAuthModule instance, IRepositoryManager repositoryManager) {
        // Throws a NullPointerException with this message if provideModel returns null, so no
        // caller sees a null model.
        return Preconditions.checkNotNull(
                instance.provideModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserAuthContract.Model get() {
        // No model is cached; every call creates a new UserAuthModel.
        return provideInstance(module, repositoryManagerProvider);
    }

    public static UserAuthContract.Model provideInstance(UserAuthModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
        // The provider is resolved before the module runs, so a provider failure ends the call
        // without building a model.
        return proxyProvideModel(module, repositoryManagerProvider.get());
    }
}
