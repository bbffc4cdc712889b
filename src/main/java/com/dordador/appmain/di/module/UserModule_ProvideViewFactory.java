/*
 * Serves the user view held by UserModule: get() runs provideInstance and proxyProvideView, which
 * return the module's view and throw if it is null.
 */
package com.dordador.appmain.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dordador.appmain.mvp.contract.UserContract;

public final class UserModule_ProvideViewFactory implements Factory<UserContract.View> {
    private final UserModule module;

    public UserModule_ProvideViewFactory(UserModule module) {
        this.module = module;
    }

    public static UserModule_ProvideViewFactory create(UserModule module) {
        return new UserModule_ProvideViewFactory(module);
    }

    public static UserContract.View proxyProvideView(UserModule instance) {
        // A UserModule created with a null view fails only here, with a NullPointerException on
        // the first request.
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserContract.View get() {
        // Returns the identical view each call, since the module holds a single reference.
        return provideInstance(module);
    }

    public static UserContract.View provideInstance(UserModule module) {
        return proxyProvideView(module);
    }
}
