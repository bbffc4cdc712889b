/* Stand-in for MVPArms 2.5.0's com.jess.arms.integration.RepositoryManager (library not served by any registry):
 * written from this project's callers. */
package com.jess.arms.integration;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Creates Retrofit services on the framework's Retrofit (base URL, Gson, RxJava2, OkHttp from GlobalConfigModule)
 * and keeps one per interface.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mRetrofitServiceCache = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object retrofitService = mRetrofitServiceCache.get(service);
        if (retrofitService == null) {
            retrofitService = mRetrofit.create(service);
            mRetrofitServiceCache.put(service, retrofitService);
        }
        return service.cast(retrofitService);
    }
}
