/* Stand-in for MVPArms 2.5.0's com.jess.arms.di.module.ClientModule (library not served by any registry): written
 * from this project's callers (only the configuration interfaces they implement). */
package com.jess.arms.di.module;

import android.content.Context;
import android.support.annotation.NonNull;

import io.rx_cache2.internal.RxCache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public abstract class ClientModule {
    private ClientModule() {
    }

    /**
     * Applied to the Retrofit.Builder after its base URL and client are set, before the Gson converter and the
     * RxJava2 call adapter are added.
     */
    public interface RetrofitConfiguration {
        void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder);
    }

    /**
     * Applied to the OkHttpClient.Builder after the framework's interceptor is added.
     */
    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        RxCache configRxCache(@NonNull Context context, @NonNull RxCache.Builder builder);
    }
}
