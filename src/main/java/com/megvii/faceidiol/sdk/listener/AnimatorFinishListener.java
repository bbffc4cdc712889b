package com.megvii.faceidiol.sdk.listener;

/**
 * Told when an animation started for the given step has ended.
 */
public interface AnimatorFinishListener {
    void onAnimatorFinish(int step);
}
