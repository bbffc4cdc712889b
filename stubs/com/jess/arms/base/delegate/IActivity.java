/* Stand-in for MVPArms 2.5.0's com.jess.arms.base.delegate.IActivity (library not served by any registry):
 * written from this project's callers. */
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;

/**
 * What the framework's activity lifecycle callback drives: EventBus registration, component setup (injection),
 * then BaseActivity's own initView/initData.
 */
public interface IActivity {
    /**
     * Called while the activity is being created, before initView/initData: build the activity's component
     * here and inject the presenter.
     */
    void setupActivityComponent(@NonNull AppComponent appComponent);

    /**
     * true: the framework registers the activity on the default EventBus when it is created and unregisters it
     * when it is destroyed.
     */
    boolean useEventBus();

    /**
     * @return the layout to set as content view, or 0 to set none
     */
    int initView(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);
}
