/* Stand-in for MVPArms 2.5.0's com.jess.arms.base.BaseActivity (library not served by any registry): written
 * from this project's callers. */
package com.jess.arms.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.mvp.IPresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base activity of the framework. super.onCreate runs the framework's activity lifecycle callback (EventBus
 * registration and setupActivityComponent, which injects mPresenter), so the presenter is set before initData.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements IActivity {
    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResID = initView(savedInstanceState);
        // 0 means the subclass sets its own content view, so there is nothing to bind.
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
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
