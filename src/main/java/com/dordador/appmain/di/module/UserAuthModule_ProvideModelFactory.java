package com.dordador.appmain.di.module;

import a.a.b_2;
import a.a.e;

import com.jess.arms.c.i;
import com.dordador.appmain.mvp.contract.UserAuthContract;

import javax.a.a_2;

public final class UserAuthModule_ProvideModelFactory implements b_2<UserAuthContract.Model> {
    private final UserAuthModule module;
    private final a_2<i> repositoryManagerProvider;

    public UserAuthModule_ProvideModelFactory(UserAuthModule module, a_2<i> repositoryManagerProvider) {
        this.module = module;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static UserAuthModule_ProvideModelFactory create(
            UserAuthModule module, a_2<i> repositoryManagerProvider) {
        return new UserAuthModule_ProvideModelFactory(module, repositoryManagerProvider);
    }

    /**
     * Static form for callers that already hold a repository manager instead of a provider.
     */
    public static UserAuthContract.Model proxyProvideModel(
            UserAuthModule instance, i repositoryManager) {
        return e.a(
                instance.provideModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserAuthContract.Model get() {
        return provideInstance(module, repositoryManagerProvider);
    }

    /**
     * On every call the repository manager comes fresh from the provider, and provideModel builds
     * a new UserAuthModel with it, so separate get() calls give separate models.
     */
    public static UserAuthContract.Model provideInstance(UserAuthModule module, a_2<i> repositoryManagerProvider) {
        return proxyProvideModel(module, repositoryManagerProvider.get());
    }
}
