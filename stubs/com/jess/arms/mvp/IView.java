/* Stand-in for MVPArms 2.5.0's com.jess.arms.mvp.IView (library not served by any registry): written from this
 * project's callers. */
package com.jess.arms.mvp;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;

/**
 * Base of every view contract. Only showMessage must be implemented.
 */
public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);

    /**
     * Starts the activity from the top activity, or from the application in a new task when there is none.
     */
    default void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    default void killMyself() {
    }
}
