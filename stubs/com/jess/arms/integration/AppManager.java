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
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the live activities (added when created, removed when destroyed, by the framework's activity lifecycle
 * callback) and the current (resumed) one. startActivity and killAll may be called from any thread; they run
 * on the main thread.
 */
public final class AppManager {
    private static volatile AppManager sAppManager;
    private final List<Activity> mActivityList = new LinkedList<>();
    private Application mApplication;
    private volatile Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    /**
     * A new Application means a new process: activities recorded for an earlier one are forgotten.
     */
    public AppManager init(Application application) {
        if (mApplication != application) {
            synchronized (mActivityList) {
                mActivityList.clear();
            }
            mCurrentActivity = null;
        }
        this.mApplication = application;
        return this;
    }

    public void addActivity(Activity activity) {
        synchronized (mActivityList) {
            if (!mActivityList.contains(activity)) {
                mActivityList.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (mActivityList) {
            mActivityList.remove(activity);
        }
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * The current activity, else the last one created that is still alive, else null.
     */
    public Activity getTopActivity() {
        Activity current = mCurrentActivity;
        if (current != null) {
            return current;
        }
        synchronized (mActivityList) {
            return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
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
            List<Activity> toFinish = new ArrayList<>();
            synchronized (mActivityList) {
                for (Activity activity : mActivityList) {
                    if (!excludes.contains(activity.getClass())) {
                        toFinish.add(activity);
                    }
                }
            }
            for (Activity activity : toFinish) {
                removeActivity(activity);
                activity.finish();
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
