package com.dordador.appmain.app.swipe;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * Puts a SwipeBackLayout around an activity's content. Call onActivityCreate in onCreate and
 * onPostCreate in onPostCreate.
 */
public class SwipeBackActivityHelper {
    private final Activity activity;
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Clears the window background, so what lies below shows while the content is dragged; the
     * content gets the theme's background instead when it is attached.
     */
    public void onActivityCreate() {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    public void onPostCreate() {
        swipeBackLayout.attachToActivity(activity);
    }

    public View findViewById(int id) {
        return swipeBackLayout.findViewById(id);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
