package com.dordador.appmain.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.b.b.f;
import com.jess.arms.b.b.n;
import com.jess.arms.c.e;
import com.jess.arms.http.imageloader.glide.b_2;
import com.jess.arms.http.log.RequestInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * ================================================
 * 将框架中使用到的实现类注册到框架, 可以使框架管理这些类的生命周期
 * ================================================
 */
public final class GlobalConfiguration implements e {
    /**
     * Stays empty until the framework calls applyOptions, so reading it before then gives an empty
     * string.
     */
    public static String sDomain = "";

    @Override
    public void applyOptions(Context context, n.a_2 builder) {
        // 使用自定义 GlobalHttpHandler 来处理 http 响应结果, 处理的结果可以被提前到 Model 层使用
        builder.a(RequestInterceptor.Level.NONE);
        // Assigned before it is passed to the builder, so the builder and later readers of sDomain
        // see the same base URL.
        sDomain = "https://lock.app-provider.example/";
        builder.a(sDomain)
                .a(new b_2())
                .a(new GlobalHttpHandlerImpl(context))
                .a(new ResponseErrorListenerImpl())
                .a((com.jess.arms.b.b.a_2.a_3) (context1, gsonBuilder) -> {
                    //这里可以自己自定义配置Gson的参数
                    gsonBuilder.a().b();
                })
                .a((f.b_2) (context1, retrofitBuilder) -> {
                    //这里可以自己自定义配置Retrofit的参数
                })
                .a((f.a_2) (context1, okhttpBuilder) -> {
                    // Only the write timeout is changed. Connect and read timeouts keep OkHttp's
                    // defaults.
                    okhttpBuilder
                            .writeTimeout(30, TimeUnit.SECONDS);
                })
                .a((context1, rxCacheBuilder) -> {
                    rxCacheBuilder.a(true);
                    return null;
                });
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        // Each inject method appends to the list it is given. Entries already in the list are left
        // as they are.
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }

    @Override
    public void injectAppLifecycle(Context context, List<com.jess.arms.a.a.e> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }
}
