/*
 * Menu screen for one lock. It reads lockNo from the intent, and each of its three rows opens
 * AddPswActivity, PswGetActivity or IcCardActivity with that lockNo in a bundle. No presenter is
 * used, and setupActivityComponent is empty.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.app.utils.Tools;

/**
 * 锁管理
 */
public class AdminLockActivity extends BaseSupportActivity {

    private String lockNo;

    @OnClick({R.id.layout_ic_card,R.id.layout_getpsw,R.id.layout_add_psw})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A fresh bundle is made for each click, so extras from an earlier tap never carry over.
        Bundle bundle=new Bundle();
        switch (v.getId()){
            case R.id.layout_add_psw:   //添加密码
                bundle.putString("lockNo",lockNo);
                // With flag "0", AddPswActivity does not set SaveData.isAddPsw when its request
                // returns.
                bundle.putString("flag","0");
                Tools.toNoidBundleAimPage(mContext, AddPswActivity.class,bundle);
                break;
            case R.id.layout_getpsw:   //获取密码
                bundle.putString("lockNo",lockNo);
                Tools.toNoidBundleAimPage(mContext, PswGetActivity.class,bundle);
                break;
            case R.id.layout_ic_card:  //发卡
                bundle.putString("lockNo",lockNo);
                Tools.toNoidBundleAimPage(mContext, IcCardActivity.class,bundle);
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_lock_admin;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mImmersionBar.titleBar(R.id.top_layout).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        setTitle("\u9501\u7ba1\u7406");
        lockNo=getIntent().getStringExtra("lockNo");
    }
}
