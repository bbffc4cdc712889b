package com.dordador.appmain.app.swipe;

/**
 * What an activity that can be closed by swiping from the left edge offers.
 */
public interface SwipeBackActivityBase {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    /**
     * Slides the content off to the right, then finishes the activity.
     */
    void scrollToFinishActivity();
}
