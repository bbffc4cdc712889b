/* Stand-in for MVPArms 2.5.0's com.jess.arms.base.delegate.AppLifecycles (library not served by any registry):
 * written from this project's callers. */
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Application lifecycle steps that a ConfigModule can hook into (see ConfigModule#injectAppLifecycle).
 */
public interface AppLifecycles {
    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);
}
