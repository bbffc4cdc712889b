/*
 * Supplies UserContract.Model on demand: get() fetches an IRepositoryManager from the provider,
 * passes it to UserModule.provideModel, and throws if the result is null. The static create,
 * provideInstance and proxyProvideModel methods expose the same chain without a factory instance.
 */
package com.dordador.appmain.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jess.arms.integration.IRepositoryManager;
import com.dordador.appmain.mvp.contract.UserContract;

import javax.inject.Provider;

public final class UserModule_ProvideModelFactory implements Factory<UserContract.Model> {
    private final UserModule module;
    /**
     * Asked again on each get(), so the repository manager is looked up per request.
     */
    private final Provider<IRepositoryManager> iRepositoryManagerProvider;

    public UserModule_ProvideModelFactory(UserModule module, Provider<IRepositoryManager> iRepositoryManagerProvider) {
        this.module = module;
        this.iRepositoryManagerProvider = iRepositoryManagerProvider;
    }

    public static UserModule_ProvideModelFactory create(
            UserModule module, Provider<IRepositoryManager> iRepositoryManagerProvider) {
        return new UserModule_ProvideModelFactory(module, iRepositoryManagerProvider);
    }

    public static UserContract.Model proxyProvideModel(
            UserModule instance, IRepositoryManager iRepositoryManager) {
        // A null from provideModel is turned into a NullPointerException with this message rather
        // than returned.
        return Preconditions.checkNotNull(
                instance.provideModel(iRepositoryManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserContract.Model get() {
        // Each call yields a new UserModel, since nothing is cached here.
        return provideInstance(module, iRepositoryManagerProvider);
    }

    public static UserContract.Model provideInstance(UserModule module, Provider<IRepositoryManager> iRepositoryManagerProvider) {
        // The provider is resolved first, so a failure there stops the call before the module
        // builds anything.
        return proxyProvideModel(module, iRepositoryManagerProvider.get());
    }
}
