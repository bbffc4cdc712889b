package com.megvii.faceidiol.sdk.core;

import android.app.Activity;
import android.widget.Toast;

/**
 * A toast-like tip over the activity. Every call may come from any thread; the work runs on the
 * main thread.
 */
public class TipHelper {
    private final Activity activity;
    private Toast toast;

    public TipHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows text in place of the current tip, for a long time when longDuration is true.
     */
    public void show(final String text, final boolean longDuration) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(activity, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    public void showTip(String text, boolean longDuration) {
        show(text, longDuration);
    }

    public void hide() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                    toast = null;
                }
            }
        });
    }
}
