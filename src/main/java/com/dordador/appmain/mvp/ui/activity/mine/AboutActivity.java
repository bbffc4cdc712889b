/*
 * Shows the about screen, whose two text links each open CommonWebActivity with a URL and a page
 * title packed into a Bundle. setupActivityComponent builds the user component with this activity
 * as the view and injects the presenter. initView only returns the layout id, and initData styles
 * the status bar, sets the title and wires the two click handlers.
 */
package com.dordador.appmain.mvp.ui.activity.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.dordador.appmain.R;
import com.dordador.appmain.app.Constants;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerUserComponent;
import com.dordador.appmain.di.module.UserModule;
import com.dordador.appmain.mvp.contract.UserContract;
import com.dordador.appmain.mvp.presenter.UserPresenter;
import com.dordador.appmain.mvp.ui.activity.CommonWebActivity;

public final class AboutActivity extends BaseSupportActivity<UserPresenter> implements UserContract.View {


    @Override
    public void initData(@Nullable Bundle bundle) {
        // Uses a white status bar with dark icons, and the top layout is treated as the title bar.
        mImmersionBar.titleBar(R.id.top_layout).keyboardEnable(true).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        setTitle("关于我们");
        // Both links go to the same web screen; only the URL constant and the title string differ,
        // passed under the keys helpUrl and title.
        findViewById(R.id.txt_register).setOnClickListener((v)->{
            Bundle bundle1=new Bundle();
            bundle1.putString("helpUrl", Constants.USE_URL);
            bundle1.putString("title","服务协议");
            Tools.toNoidBundleAimPage(mContext,CommonWebActivity.class,bundle1);
        });
        findViewById(R.id.txt_private).setOnClickListener((v)->{
            Bundle bundle1=new Bundle();
            bundle1.putString("helpUrl", Constants.PRIVACY_URL);
            bundle1.putString("title","隐私协议");
            Tools.toNoidBundleAimPage(mContext,CommonWebActivity.class,bundle1);
        });

    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_about;
    }



    /**
     * Passing this into UserModule makes the activity the view side of the user contract; inject
     * then fills the presenter field.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }


    /**
     * Left empty, so messages the presenter reports are not shown on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }




}
