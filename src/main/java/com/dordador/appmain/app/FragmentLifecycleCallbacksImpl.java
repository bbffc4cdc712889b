package com.dordador.appmain.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import timber.log.Timber;

/**
 * Logs the main lifecycle steps of every support fragment; added for the whole app by
 * GlobalConfiguration.
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        Timber.i("%s - onFragmentAttached", f);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        Timber.i("%s - onFragmentCreated", f);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        Timber.i("%s - onFragmentViewCreated", f);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        Timber.i("%s - onFragmentResumed", f);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        Timber.i("%s - onFragmentPaused", f);
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        Timber.i("%s - onFragmentViewDestroyed", f);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        Timber.i("%s - onFragmentDestroyed", f);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        Timber.i("%s - onFragmentDetached", f);
    }
}
