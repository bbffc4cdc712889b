/*
 * Registers the app's setup with the framework: applyOptions feeds HTTP logging, base URL, image
 * loading, JSON, OkHttp and RxCache settings into the global config builder. The three inject
 * methods each append one callback object to the list the framework passes in. The base URL chosen
 * here is also kept in the static sDomain, so other code can read the same address the HTTP client
 * was built with.
 */
package com.dordador.appmain.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * ================================================
 * 将框架中使用到的实现类注册到框架, 可以使框架管理这些类的生命周期
 * ================================================
 */
public final class GlobalConfiguration implements ConfigModule {
    /**
     * Stays empty until applyOptions runs; once set, it always ends with a slash.
     */
    public static String sDomain = "";

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // 使用自定义 GlobalHttpHandler 来处理 http 响应结果, 处理的结果可以被提前到 Model 层使用
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        // The "lock.server" system property overrides the server address and the built-in default
        // is used otherwise; the slash is appended because Retrofit rejects a base URL that does
        // not end in one.
        sDomain = System.getProperty("lock.server", "https://lock.app-provider.example") + "/";
        builder.baseurl(sDomain)
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl())
                .gsonConfiguration((context1, gsonBuilder) -> {
                    //这里可以自己自定义配置Gson的参数
                    gsonBuilder.serializeNulls().enableComplexMapKeySerialization();
                })
                .retrofitConfiguration((context1, retrofitBuilder) -> {
                    //这里可以自己自定义配置Retrofit的参数
                })
                .okhttpConfiguration((context1, okhttpBuilder) -> {
                    // Only the write timeout is raised to 30 seconds; the other OkHttp timeouts
                    // are left at whatever the builder already holds.
                    okhttpBuilder
                            .writeTimeout(30, TimeUnit.SECONDS);
                })
                .rxCacheConfiguration((context1, rxCacheBuilder) -> {
                    // Lets RxCache return cached data even after it has expired when loading fresh
                    // data fails.
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                });
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }

    @Override
    public void injectAppLifecycle(Context context, List<com.jess.arms.base.delegate.AppLifecycles> lifecycles) {
        // AppLifecyclesImpl returns early inside the LeakCanary analyzer process and otherwise
        // does nothing.
        lifecycles.add(new AppLifecyclesImpl());
    }
}
