/* Stand-in for MVPArms 2.5.0's com.jess.arms.di.module.AppModule (library not served by any registry): written
 * from this project's callers (only the configuration interface they implement). */
package com.jess.arms.di.module;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.GsonBuilder;

public abstract class AppModule {
    private AppModule() {
    }

    /**
     * Adjusts the GsonBuilder of the framework's Gson (used by the Retrofit converter and handed out by
     * AppComponent#gson()).
     */
    public interface GsonConfiguration {
        void configGson(@NonNull Context context, @NonNull GsonBuilder builder);
    }
}
