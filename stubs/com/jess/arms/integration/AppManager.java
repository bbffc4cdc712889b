/* Stand-in for MVPArms 2.5.0's com.jess.arms.integration.AppManager (library not served by any registry): written
 * from this project's callers. */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the live activities (added when created, removed when destroyed, by the framework's activity lifecycle
 * callback) on the main thread. startActivity and killAll may be called from any thread (the app's HTTP handler
 * calls them from OkHttp's); they run on the main thread.
 */
public final class AppManager {
    private static final AppManager sAppManager = new AppManager();
    private final List<Activity> mActivityList = new ArrayList<>();
    private Application mApplication;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sAppManager;
    }

    /**
     * A new Application means a new process: activities recorded for an earlier one are forgotten.
     */
    public AppManager init(Application application) {
        if (mApplication != application) {
            mActivityList.clear();
        }
        this.mApplication = application;
        return this;
    }

    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * The last activity created that is still alive, else null.
     */
    public Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    public void startActivity(Intent intent) {
        runOnMain(() -> {
            Activity top = getTopActivity();
            if (top == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mApplication.startActivity(intent);
            } else {
                top.startActivity(intent);
            }
        });
    }

    /**
     * Finishes every live activity except those of the given classes.
     */
    public void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> excludes = Arrays.asList(excludeActivityClasses);
        runOnMain(() -> {
            for (Activity activity : new ArrayList<>(mActivityList)) {
                if (!excludes.contains(activity.getClass())) {
                    mActivityList.remove(activity);
                    activity.finish();
                }
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
