package com.dordador.appmain.app.swipe;

import android.app.Activity;
import android.os.Build;

public class Utils {

    /**
     * Lets the activity below show through while this one is swiped away. Only API 30 and later
     * offer this publicly; below that the activity stays opaque.
     */
    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
