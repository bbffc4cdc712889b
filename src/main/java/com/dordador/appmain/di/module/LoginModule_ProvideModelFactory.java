package com.dordador.appmain.di.module;

import a.a.b_2;
import a.a.e;

import com.jess.arms.c.i;
import com.dordador.appmain.mvp.contract.LoginContract;

import javax.a.a_2;

public final class LoginModule_ProvideModelFactory implements b_2<LoginContract.Model> {
    private final LoginModule module;
    private final a_2<i> repositoryManagerProvider;

    public LoginModule_ProvideModelFactory(LoginModule module, a_2<i> repositoryManagerProvider) {
        this.module = module;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static LoginModule_ProvideModelFactory create(
            LoginModule module, a_2<i> repositoryManagerProvider) {
        return new LoginModule_ProvideModelFactory(module, repositoryManagerProvider);
    }

    /**
     * Static form taking an already resolved repository manager instead of a provider.
     */
    public static LoginContract.Model proxyProvideModel(
            LoginModule instance, i repositoryManager) {
        return e.a(
                instance.provideModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LoginContract.Model get() {
        return provideInstance(module, repositoryManagerProvider);
    }

    /**
     * Each get() fetches the repository manager from the provider afresh and passes it to
     * provideModel, which constructs a new LoginModel every time.
     */
    public static LoginContract.Model provideInstance(LoginModule module, a_2<i> repositoryManagerProvider) {
        return proxyProvideModel(module, repositoryManagerProvider.get());
    }
}
