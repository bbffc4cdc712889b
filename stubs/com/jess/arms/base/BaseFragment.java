/* Stand-in for MVPArms 2.5.0's com.jess.arms.base.BaseFragment (library not served by any registry): written
 * from this project's callers. */
package com.jess.arms.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.mvp.IPresenter;

/**
 * Base fragment of the framework. The framework's fragment lifecycle callback injects mPresenter (through
 * setupFragmentComponent) when the fragment is created, binds ButterKnife to the view returned by initView and
 * calls initData once the activity is created.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IFragment {
    protected P mPresenter;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
