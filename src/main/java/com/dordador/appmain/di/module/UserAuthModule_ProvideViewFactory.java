/*
 * Returns the user-auth view stored in UserAuthModule: get() goes through provideInstance and
 * proxyProvideView, which read the module's view and throw if it is null.
 */
package com.dordador.appmain.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dordador.appmain.mvp.contract.UserAuthContract;

public final class UserAuthModule_ProvideViewFactory implements Factory<UserAuthContract.View> {
    private final UserAuthModule module;

    public UserAuthModule_ProvideViewFactory(UserAuthModule module) {
        this.module = module;
    }

    public static UserAuthModule_ProvideViewFactory create(UserAuthModule module) {
        return new UserAuthModule_ProvideViewFactory(module);
    }

    public static UserAuthContract.View proxyProvideView(UserAuthModule instance) {
        // A null view passed to the UserAuthModule constructor is not caught there; it shows up
        // here as a NullPointerException on the first get().
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserAuthContract.View get() {
        // Every call returns the one view object held by the module.
        return provideInstance(module);
    }

    public static UserAuthContract.View provideInstance(UserAuthModule module) {
        return proxyProvideView(module);
    }
}
