package com.dordador.appmain.di.module;

import a.a.b_2;
import a.a.e;

import com.jess.arms.c.i;
import com.dordador.appmain.mvp.contract.LockContract;

import javax.a.a_2;

public final class LockModule_ProvideModelFactory implements b_2<LockContract.Model> {
    private final LockModule module;
    private final a_2<i> repositoryManagerProvider;

    public LockModule_ProvideModelFactory(LockModule module, a_2<i> repositoryManagerProvider) {
        this.module = module;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static LockModule_ProvideModelFactory create(
            LockModule module, a_2<i> repositoryManagerProvider) {
        return new LockModule_ProvideModelFactory(module, repositoryManagerProvider);
    }

    /**
     * Static entry point for callers that already hold a repository manager instead of a provider.
     */
    public static LockContract.Model proxyProvideModel(
            LockModule instance, i repositoryManager) {
        return e.a(
                instance.provideModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LockContract.Model get() {
        return provideInstance(module, repositoryManagerProvider);
    }

    /**
     * provideModel runs on every get(), and each run constructs a new LockModel around the
     * repository manager fetched just then.
     */
    public static LockContract.Model provideInstance(LockModule module, a_2<i> repositoryManagerProvider) {
        return proxyProvideModel(module, repositoryManagerProvider.get());
    }
}
