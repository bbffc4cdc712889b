/*
 * Shows the real name and ID number returned by the user auth info request. initData sets the
 * title and immediately asks the presenter for the data. The presenter answers through
 * onUserAuthInfoResult, which fills the two bound text views. Loading and message callbacks do
 * nothing here.
 */
package com.dordador.appmain.mvp.ui.activity.auth;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerUserAuthCompoent;
import com.dordador.appmain.di.module.UserAuthModule;
import com.dordador.appmain.mvp.contract.UserAuthContract;
import com.dordador.appmain.mvp.model.entity.UserAuthInfo;
import com.dordador.appmain.mvp.presenter.UserAuthPresenter;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AuthInfoActivity extends BaseSupportActivity<UserAuthPresenter> implements UserAuthContract.View {

    @BindView(R.id.txt_name)
    TextView txt_name;

    @BindView(R.id.txt_id_num)
    TextView txt_id_num;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        mImmersionBar.titleBar(R.id.top_layout).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        setTitle("认证资料");
        requestData();
    }

    /**
     * Sends requstPostMap's parameters as a JSON body; Gson writes the TreeMap's keys in sorted
     * order. No request is made when no presenter is set.
     */
    private void requestData() {
        TreeMap<String, String> postMap = requstPostMap();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gson.toJson(postMap));
        if (mPresenter != null) {
            mPresenter.userAuthInfo(mContext, requestBody);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_info_auth;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Messages from the presenter are dropped on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserAuthCompoent
                .builder()
                .appComponent(appComponent)
                .userAuthModule(new UserAuthModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onUserAuthInfoResult(UserAuthInfo info) {

        // A null result leaves both views as they were. The ID number is passed through
        // Tools.getIdNum before display.
        if (null != info) {
            txt_name.setText(info.realName);
            txt_id_num.setText(Tools.getIdNum(info.idCardNumber));
        }
    }
}
