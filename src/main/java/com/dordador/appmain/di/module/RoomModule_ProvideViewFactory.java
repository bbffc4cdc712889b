/*
 * Exposes the room view held by RoomModule: get() calls provideInstance, then proxyProvideView,
 * which returns the module's view and throws if it is null.
 */
package com.dordador.appmain.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dordador.appmain.mvp.contract.RoomContract;

public final class RoomModule_ProvideViewFactory implements Factory<RoomContract.View> {
    private final RoomModule module;

    public RoomModule_ProvideViewFactory(RoomModule module) {
        this.module = module;
    }

    public static RoomModule_ProvideViewFactory create(RoomModule module) {
        return new RoomModule_ProvideViewFactory(module);
    }

    public static RoomContract.View proxyProvideView(RoomModule instance) {
        // A RoomModule built with a null view only fails here, on the first request, with a
        // NullPointerException.
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RoomContract.View get() {
        // The same view reference comes back on every call, since the module stores one.
        return provideInstance(module);
    }

    public static RoomContract.View provideInstance(RoomModule module) {
        return proxyProvideView(module);
    }
}
