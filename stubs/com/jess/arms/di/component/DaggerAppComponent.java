/* Stand-in for MVPArms 2.5.0's Dagger-generated com.jess.arms.di.component.DaggerAppComponent (library not served
 * by any registry): written by hand from GlobalConfigModule's options and this project's callers. */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerAppComponent implements AppComponent {
    private final Application application;
    private final AppManager appManager;
    private final Gson gson;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader;

    private DaggerAppComponent(Application application, GlobalConfigModule module) {
        this.application = application;
        this.appManager = AppManager.getAppManager().init(application);

        GsonBuilder gsonBuilder = new GsonBuilder();
        // The library skips a Gson, OkHttp or Retrofit configuration that was never set. This stub
        // calls each one, so every ConfigModule setup must supply all three or building throws
        // NullPointerException.
        module.provideGsonConfiguration().configGson(application, gsonBuilder);
        this.gson = gsonBuilder.create();

        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(module.provideGlobalHttpHandler()));
        module.provideOkhttpConfiguration().configOkhttp(application, okhttpBuilder);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(module.provideBaseUrl())
                .client(okhttpBuilder.build());
        module.provideRetrofitConfiguration().configRetrofit(application, retrofitBuilder);
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        this.repositoryManager = new RepositoryManager(retrofitBuilder.build());

        this.rxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(module.provideResponseErrorListener())
                .build();
        // The library's ImageLoader is given the strategy set through GlobalConfigModule. This one
        // holds no strategy, because the stub drops it.
        this.imageLoader = new ImageLoader();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return appManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    public static final class Builder {
        private Application application;
        private GlobalConfigModule globalConfigModule;

        private Builder() {
        }

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
            this.globalConfigModule = globalConfigModule;
            return this;
        }

        public AppComponent build() {
            return new DaggerAppComponent(application, globalConfigModule);
        }
    }
}
