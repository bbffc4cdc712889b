package com.dordador.appmain.di.module;

import a.a.b_2;
import a.a.e;

import com.dordador.appmain.mvp.ui.adapter.RecordAdapter;

public final class UserModule_ProvideRecordAdapterFactory implements b_2<RecordAdapter> {
    private final UserModule module;

    public UserModule_ProvideRecordAdapterFactory(UserModule module) {
        this.module = module;
    }

    public static UserModule_ProvideRecordAdapterFactory create(UserModule module) {
        return new UserModule_ProvideRecordAdapterFactory(module);
    }

    /**
     * Static entry point needing only the module, since the adapter takes no dependencies.
     */
    public static RecordAdapter proxyProvideRecordAdapter(UserModule instance) {
        return e.a(
                instance.provideRecordAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RecordAdapter get() {
        return provideInstance(module);
    }

    /**
     * Every get() goes through provideRecordAdapter, which constructs a new RecordAdapter per
     * call, so two callers each receive their own adapter.
     */
    public static RecordAdapter provideInstance(UserModule module) {
        return proxyProvideRecordAdapter(module);
    }
}
