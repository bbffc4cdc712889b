/* Stand-in for MVPArms 2.5.0's com.jess.arms.di.module.GlobalConfigModule (library not served by any registry):
 * written from this project's callers. */
package com.jess.arms.di.module;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;

/**
 * The options every ConfigModule#applyOptions sets; DaggerAppComponent builds the framework's objects from them.
 */
public final class GlobalConfigModule {
    private final HttpUrl mApiUrl;
    private final GlobalHttpHandler mHandler;
    private final ResponseErrorListener mErrorListener;
    private final AppModule.GsonConfiguration mGsonConfiguration;
    private final ClientModule.RetrofitConfiguration mRetrofitConfiguration;
    private final ClientModule.OkhttpConfiguration mOkhttpConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mHandler = builder.handler;
        this.mErrorListener = builder.responseErrorListener;
        this.mGsonConfiguration = builder.gsonConfiguration;
        this.mRetrofitConfiguration = builder.retrofitConfiguration;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    public HttpUrl provideBaseUrl() {
        return mApiUrl;
    }

    public GlobalHttpHandler provideGlobalHttpHandler() {
        return mHandler;
    }

    public ResponseErrorListener provideResponseErrorListener() {
        return mErrorListener;
    }

    public AppModule.GsonConfiguration provideGsonConfiguration() {
        return mGsonConfiguration;
    }

    public ClientModule.RetrofitConfiguration provideRetrofitConfiguration() {
        return mRetrofitConfiguration;
    }

    public ClientModule.OkhttpConfiguration provideOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private GlobalHttpHandler handler;
        private ResponseErrorListener responseErrorListener;
        private AppModule.GsonConfiguration gsonConfiguration;
        private ClientModule.RetrofitConfiguration retrofitConfiguration;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;

        private Builder() {
        }

        /**
         * The Retrofit base URL; throws IllegalArgumentException when it is not a valid http(s) URL.
         */
        public Builder baseurl(String baseUrl) {
            this.apiUrl = HttpUrl.get(baseUrl);
            return this;
        }

        /**
         * Accepted for the callers; no caller loads an image through the framework's ImageLoader, so the strategy
         * is not kept.
         */
        public Builder imageLoaderStrategy(BaseImageLoaderStrategy loaderStrategy) {
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        /**
         * Accepted for the callers; this stand-in builds no RxCache (no caller obtains a cache service), so the
         * configuration is never invoked.
         */
        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration rxCacheConfiguration) {
            return this;
        }

        /**
         * Accepted for the callers, whose only level is NONE: RequestInterceptor logs nothing.
         */
        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
