package com.dordador.appmain.app;

import android.support.v4.app.FragmentManager;

/**
 * Added for every support fragment by GlobalConfiguration; the app needs no work at these steps, so
 * the base class's empty callbacks stay.
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {
}
