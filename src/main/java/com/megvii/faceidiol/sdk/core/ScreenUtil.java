/*
 * Caches the screen width in pixels.
 */
package com.megvii.faceidiol.sdk.core;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen metrics, filled by init.
 */
public class ScreenUtil {
    /**
     * Stays 0 until init runs, then holds the width seen at the last init call, so it does not
     * follow later rotations.
     */
    public static int screenWidth;

    public static void init(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
    }
}
