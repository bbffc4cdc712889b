/* Stand-in for MVPArms 2.5.0's com.jess.arms.di.component.AppComponent (library not served by any registry):
 * written from this project's callers (the Dagger components read these six objects). */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The framework's application-wide objects, built once by AppDelegate (see DaggerAppComponent).
 */
public interface AppComponent {
    Application application();

    AppManager appManager();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    Gson gson();
}
