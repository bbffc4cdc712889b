/* Stand-in for MVPArms 2.5.0's com.jess.arms.base.delegate.IFragment (library not served by any registry):
 * written from this project's callers. */
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;

/**
 * What the framework's fragment lifecycle callback drives: EventBus registration and component setup when the
 * fragment is created, ButterKnife binding when its view is created, initData when its activity is created.
 */
public interface IFragment {
    void setupFragmentComponent(@NonNull AppComponent appComponent);

    boolean useEventBus();

    View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    /**
     * Lets other classes hand data to the fragment.
     */
    void setData(@Nullable Object data);
}
