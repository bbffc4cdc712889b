/*
 * Creates LoginContract.Model on request: get() fetches an IRepositoryManager from the provider,
 * passes it to LoginModule.provideModel, and throws if the result is null. The static create,
 * provideInstance and proxyProvideModel offer the same chain without a factory instance.
 */
package com.dordador.appmain.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jess.arms.integration.IRepositoryManager;
import com.dordador.appmain.mvp.contract.LoginContract;

import javax.inject.Provider;

public final class LoginModule_ProvideModelFactory implements Factory<LoginContract.Model> {
    private final LoginModule module;
    /**
     * Read again on every get(), so the repository manager is resolved per request rather than
     * fixed when the factory is made.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public LoginModule_ProvideModelFactory(LoginModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
        this.module = module;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static LoginModule_ProvideModelFactory create(
            LoginModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
        return new LoginModule_ProvideModelFactory(module, repositoryManagerProvider);
    }

    public static LoginContract.Model proxyProvideModel(
            LoginModule instance, IRepositoryManager repositoryManager) {
        // A null from provideModel becomes a NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(
                instance.provideModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LoginContract.Model get() {
        // Each call builds a new LoginModel; this factory stores none.
        return provideInstance(module, repositoryManagerProvider);
    }

    public static LoginContract.Model provideInstance(LoginModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
        // The provider is resolved first, so an exception from it stops the call before the module
        // is reached.
        return proxyProvideModel(module, repositoryManagerProvider.get());
    }
}
