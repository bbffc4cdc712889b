/* Stand-in for MVPArms 2.5.0's com.jess.arms.utils.ArmsUtils (library not served by any registry): written from
 * this project's callers. */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static void makeText(Context context, String string) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the text over the top activity. This stand-in shows it as a short Toast (the same text a Snackbar
     * would carry); it shows nothing while no activity is alive (an answer may arrive after the last one closed).
     */
    public static void snackbarText(String text) {
        Activity top = AppManager.getAppManager().getTopActivity();
        if (top != null) {
            Toast.makeText(top.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts from the top activity, or from the application with FLAG_ACTIVITY_NEW_TASK when there is none.
     */
    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    /**
     * Finishes every activity. Unlike the library this does not kill the process (no killProcess/System.exit):
     * the app runs hosted (Robolectric), where ending the JVM would end the host; with no activity left the app
     * is closed for the user.
     */
    public static void exitApp() {
        AppManager.getAppManager().killAll();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
