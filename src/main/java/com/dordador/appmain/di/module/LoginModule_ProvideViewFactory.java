/*
 * Returns the login view held in LoginModule: get() runs provideInstance and proxyProvideView,
 * which read the module's view and throw if that view is null.
 */
package com.dordador.appmain.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dordador.appmain.mvp.contract.LoginContract;

public final class LoginModule_ProvideViewFactory implements Factory<LoginContract.View> {
    private final LoginModule module;

    public LoginModule_ProvideViewFactory(LoginModule module) {
        this.module = module;
    }

    public static LoginModule_ProvideViewFactory create(LoginModule module) {
        return new LoginModule_ProvideViewFactory(module);
    }

    public static LoginContract.View proxyProvideView(LoginModule instance) {
        // If the LoginModule was constructed with a null view, the first get() throws a
        // NullPointerException here.
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LoginContract.View get() {
        // Gives back the identical view object on each call, since the module keeps only that one
        // reference.
        return provideInstance(module);
    }

    public static LoginContract.View provideInstance(LoginModule module) {
        return proxyProvideView(module);
    }
}
