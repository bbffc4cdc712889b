package com.dordador.appmain.di.module;

import a.a.b_2;
import a.a.e;

import com.jess.arms.c.i;
import com.dordador.appmain.mvp.contract.UserContract;

import javax.a.a_2;

public final class UserModule_ProvideModelFactory implements b_2<UserContract.Model> {
    private final UserModule module;
    private final a_2<i> iRepositoryManagerProvider;

    public UserModule_ProvideModelFactory(UserModule module, a_2<i> iRepositoryManagerProvider) {
        this.module = module;
        this.iRepositoryManagerProvider = iRepositoryManagerProvider;
    }

    public static UserModule_ProvideModelFactory create(
            UserModule module, a_2<i> iRepositoryManagerProvider) {
        return new UserModule_ProvideModelFactory(module, iRepositoryManagerProvider);
    }

    /**
     * Static form for callers that already hold a resolved repository manager.
     */
    public static UserContract.Model proxyProvideModel(
            UserModule instance, i iRepositoryManager) {
        return e.a(
                instance.provideModel(iRepositoryManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserContract.Model get() {
        return provideInstance(module, iRepositoryManagerProvider);
    }

    /**
     * provideModel runs on every get(), each time with a repository manager freshly taken from the
     * provider, and constructs a new UserModel per call.
     */
    public static UserContract.Model provideInstance(UserModule module, a_2<i> iRepositoryManagerProvider) {
        return proxyProvideModel(module, iRepositoryManagerProvider.get());
    }
}
