/* Stand-in for MVPArms 2.5.0's com.jess.arms.base.delegate.AppDelegate (library not served by any registry):
 * written from this project's callers. */
package com.jess.arms.base.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Does the framework's part of the Application's lifecycle. The ConfigModules are the classes named in the
 * manifest's application meta-data whose value is "ConfigModule".
 */
public class AppDelegate implements App, AppLifecycles {
    private static final String MODULE_VALUE = "ConfigModule";
    private AppComponent mAppComponent;
    private final List<ConfigModule> mModules;
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private Application.ActivityLifecycleCallbacks mActivityLifecycle;

    public AppDelegate(@NonNull Context context) {
        mModules = parseModules(context);
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(@NonNull Application application) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(application, builder);
            module.injectFragmentLifecycle(application, mFragmentLifecycles);
        }
        mAppComponent = DaggerAppComponent.builder()
                .application(application)
                .globalConfigModule(builder.build())
                .build();

        mActivityLifecycle = new ActivityLifecycle();
        // The library registers more at this point than this stub does: an extra activity callback
        // for RxLifecycle and ComponentCallbacks2 for memory trimming. Here only this callback and
        // the ConfigModules' callbacks are registered.
        application.registerActivityLifecycleCallbacks(mActivityLifecycle);
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(lifecycle);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        // The library's onTerminate also unregisters its component callbacks and clears its
        // fields. This stub only unregisters the activity callbacks, so mAppComponent stays set.
        application.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(lifecycle);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
    }

    /**
     * Available once onCreate(Application) has run.
     */
    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    private static List<ConfigModule> parseModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                for (String key : appInfo.metaData.keySet()) {
                    if (MODULE_VALUE.equals(appInfo.metaData.get(key))) {
                        modules.add((ConfigModule) Class.forName(key).newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new RuntimeException("Unable to find the ConfigModules named in the manifest", e);
        }
        return modules;
    }

    /**
     * Tracks the live activities in AppManager and drives IActivity: EventBus registration and
     * setupActivityComponent when created (inside the activity's super.onCreate, so before its initView/initData),
     * unregistration when destroyed. Registers the fragment callbacks on every FragmentActivity.
     */
    private final class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
        private final FragmentLifecycle mFragmentLifecycle = new FragmentLifecycle();

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            AppManager.getAppManager().addActivity(activity);
            if (activity instanceof IActivity) {
                IActivity iActivity = (IActivity) activity;
                if (iActivity.useEventBus()) {
                    EventBus.getDefault().register(activity);
                }
                iActivity.setupActivityComponent(mAppComponent);
            }
            if (activity instanceof FragmentActivity) {
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                fm.registerFragmentLifecycleCallbacks(mFragmentLifecycle, true);
                for (FragmentManager.FragmentLifecycleCallbacks lifecycle : mFragmentLifecycles) {
                    fm.registerFragmentLifecycleCallbacks(lifecycle, true);
                }
            }
        }

        /**
         * These callbacks are empty in this stub. In the library, the resumed and stopped
         * callbacks keep AppManager's current activity up to date, so here AppManager only learns
         * of creation and destruction.
         */
        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            AppManager.getAppManager().removeActivity(activity);
            if (activity instanceof IActivity && ((IActivity) activity).useEventBus()) {
                EventBus.getDefault().unregister(activity);
            }
        }
    }

    /**
     * Drives IFragment: EventBus registration and setupFragmentComponent when created, ButterKnife binding of the
     * created view, initData when the activity is created, unbinding and unregistration on destroy.
     */
    private final class FragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {
        private final Map<Fragment, Unbinder> mUnbinders = new HashMap<>();

        @Override
        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            if (f instanceof IFragment) {
                IFragment iFragment = (IFragment) f;
                if (iFragment.useEventBus()) {
                    EventBus.getDefault().register(f);
                }
                iFragment.setupFragmentComponent(mAppComponent);
            }
        }

        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
            if (f instanceof IFragment) {
                mUnbinders.put(f, ButterKnife.bind(f, v));
            }
        }

        @Override
        public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            if (f instanceof IFragment) {
                ((IFragment) f).initData(savedInstanceState);
            }
        }

        @Override
        public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            Unbinder unbinder = mUnbinders.remove(f);
            if (unbinder != null) {
                unbinder.unbind();
            }
        }

        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            if (f instanceof IFragment && ((IFragment) f).useEventBus()) {
                EventBus.getDefault().unregister(f);
            }
        }
    }
}
