/* Stand-in for MVPArms 2.5.0's com.jess.arms.integration.RepositoryManager (library not served by any registry):
 * written from this project's callers. */
package com.jess.arms.integration;

import android.support.annotation.NonNull;

import retrofit2.Retrofit;

/**
 * Creates Retrofit services on the framework's Retrofit (base URL, Gson, RxJava2, OkHttp from GlobalConfigModule).
 */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;

    public RepositoryManager(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    @NonNull
    @Override
    public <T> T obtainRetrofitService(@NonNull Class<T> service) {
        return mRetrofit.create(service);
    }
}
