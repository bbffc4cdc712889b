/* Stand-in for MVPArms 2.5.0's com.jess.arms.integration.ConfigModule (library not served by any registry):
 * written from this project's callers. */
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.List;

/**
 * Configures the framework. Implementations are named in the manifest's application meta-data with the value
 * "ConfigModule" and are created by AppDelegate through their public no-arg constructor.
 */
public interface ConfigModule {
    void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder);

    void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles);

    void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles);

    /**
     * The callbacks are registered, recursively, on the support FragmentManager of every FragmentActivity.
     */
    void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
