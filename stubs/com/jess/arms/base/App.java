/* Stand-in for MVPArms 2.5.0's com.jess.arms.base.App (library not served by any registry): written from this
 * project's callers. */
package com.jess.arms.base;

import android.support.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/**
 * Implemented by the Application (and its AppDelegate) that hands out the framework's AppComponent.
 */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
