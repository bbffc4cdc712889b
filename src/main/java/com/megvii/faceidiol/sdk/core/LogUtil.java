/*
 * Thin wrappers over android.util.Log: log and d both write at debug level, and i writes at info
 * level.
 */
package com.megvii.faceidiol.sdk.core;

import android.util.Log;

/**
 * Logging of the SDK.
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
