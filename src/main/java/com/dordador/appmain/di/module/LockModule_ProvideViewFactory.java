/*
 * Serves the lock view held by LockModule: get() calls provideInstance, which calls
 * proxyProvideView, which reads the module's view and throws if it is null.
 */
package com.dordador.appmain.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dordador.appmain.mvp.contract.LockContract;

public final class LockModule_ProvideViewFactory implements Factory<LockContract.View> {
    private final LockModule module;

    public LockModule_ProvideViewFactory(LockModule module) {
        this.module = module;
    }

    public static LockModule_ProvideViewFactory create(LockModule module) {
        return new LockModule_ProvideViewFactory(module);
    }

    public static LockContract.View proxyProvideView(LockModule instance) {
        // A null view given to the LockModule constructor surfaces here as a NullPointerException,
        // not at construction.
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LockContract.View get() {
        // Returns the same view every time, since the module stores exactly one.
        return provideInstance(module);
    }

    public static LockContract.View provideInstance(LockModule module) {
        return proxyProvideView(module);
    }
}
