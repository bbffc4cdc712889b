/*
 * Application subclass that hands its lifecycle to an AppDelegate and exposes that delegate's
 * AppComponent. attachBaseContext stores the base context in a static field and creates the
 * delegate, so getAppComponent and getInstance only return usable values after it has run.
 * onCreate and onTerminate forward to the delegate only when it exists.
 */
package com.dordador.appmain.app.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

public class BaseApp extends Application implements App {

	@SuppressLint("StaticFieldLeak")
	private static Context mContext;
	private AppDelegate mAppDelegate;

	/**
	 * Returns the base context stored by attachBaseContext; null before that call.
	 */
	public static Context getInstance() {
		return mContext;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		mContext = base;
		if (mAppDelegate == null) {
			this.mAppDelegate = new AppDelegate(base);
		}
		this.mAppDelegate.attachBaseContext(base);

	}

	@NonNull
	@Override
	public AppComponent getAppComponent() {
		// Fails fast if called before attachBaseContext has created the delegate.
		Preconditions.checkNotNull(mAppDelegate, "%s cannot be null", AppDelegate.class.getName());
		Preconditions.checkState(mAppDelegate instanceof App, "%s must be implements %s", AppDelegate.class.getName(), App.class.getName());
		return mAppDelegate.getAppComponent();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (mAppDelegate != null) {
			this.mAppDelegate.onCreate(this);
		}
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		if (mAppDelegate != null) {
			this.mAppDelegate.onTerminate(this);
		}
	}

}
