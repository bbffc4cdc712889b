/*
 * Hands out RecordAdapter instances from UserModule: get() calls provideInstance, which calls
 * proxyProvideRecordAdapter, which asks the module for an adapter and throws if it is null.
 */
package com.dordador.appmain.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dordador.appmain.mvp.ui.adapter.RecordAdapter;

public final class UserModule_ProvideRecordAdapterFactory implements Factory<RecordAdapter> {
    private final UserModule module;

    public UserModule_ProvideRecordAdapterFactory(UserModule module) {
        this.module = module;
    }

    public static UserModule_ProvideRecordAdapterFactory create(UserModule module) {
        return new UserModule_ProvideRecordAdapterFactory(module);
    }

    public static RecordAdapter proxyProvideRecordAdapter(UserModule instance) {
        // Throws a NullPointerException with this message if provideRecordAdapter returns null.
        return Preconditions.checkNotNull(
                instance.provideRecordAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RecordAdapter get() {
        // Because provideRecordAdapter constructs a new adapter each time, two get() calls return
        // two distinct adapters, not a shared one.
        return provideInstance(module);
    }

    public static RecordAdapter provideInstance(UserModule module) {
        return proxyProvideRecordAdapter(module);
    }
}
