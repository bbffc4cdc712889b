/*
 * Static helpers that switch an activity's window to full screen and hide its soft keyboard.
 */
package com.megvii.faceidiol.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Window and keyboard helpers.
 */
public class InputUtils {

    /**
     * Hides the title and the status bar. Call before setContentView.
     */
    public static void applyFullScreen(Activity activity) {
        // requestWindowFeature throws once content has been added, hence the rule to call this
        // before setContentView.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Using the decor view's token hides the keyboard whichever view holds focus; flags 0 adds
        // no extra conditions.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
