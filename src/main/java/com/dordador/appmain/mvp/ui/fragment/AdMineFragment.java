/*
 * Shows the user's masked phone number and real name and links to room management, lock
 * management, help, about and logout. The phone number is read from local storage once at setup.
 * Each time the fragment becomes visible it asks the injected UserPresenter for user info, which
 * arrives in onUserIndexResult and switches between showing the name and showing a prompt. Logout
 * goes through a blocking confirmation dialog that clears the stored session values and restarts
 * at the login screen.
 */
package com.dordador.appmain.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.dordador.appmain.R;
import com.dordador.appmain.app.Constants;
import com.dordador.appmain.app.base.BaseSupportFragment;
import com.dordador.appmain.app.utils.SpUtils;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerUserComponent;
import com.dordador.appmain.di.module.UserModule;
import com.dordador.appmain.mvp.contract.UserContract;
import com.dordador.appmain.mvp.model.entity.UserInfo;
import com.dordador.appmain.mvp.presenter.UserPresenter;
import com.dordador.appmain.mvp.ui.activity.CommonWebActivity;
import com.dordador.appmain.mvp.ui.activity.login.LoginActivity;
import com.dordador.appmain.mvp.ui.activity.mine.AboutActivity;
import com.dordador.appmain.mvp.ui.activity.room.AdminLockListActivity;
import com.dordador.appmain.mvp.ui.activity.room.AdminRoomActivity;
import com.dordador.appmain.mvp.weight.UtilAlertDialog;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AdMineFragment extends BaseSupportFragment<UserPresenter> implements UserContract.View {

    @BindView(R.id.layout_top)
    View layout_top;
    @BindView(R.id.tv_phone)
    TextView phoneTv;
    @BindView(R.id.txt_user_name)
    TextView txt_user_name;
    @BindView(R.id.tv_un_name_tips)
    TextView unNameTipsTv;
    private Dialog dialog;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_admin, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Offsets layout_top by the status-bar height.
        ImmersionBar.setTitleBar(getActivity(), layout_top);
        // The phone number is set only here, from stored data. onUserIndexResult changes its text
        // size but never its text.
        phoneTv.setText(getMobile(Tools.getPhoneNum(mContext)));
    }

    // Masks digits 4-7 of a phone number with at least 11 digits
    private String getMobile(String mobile) {
        // Example: "12345678901" becomes "123" + "****" + "8901". A null, empty or shorter string
        // is returned unchanged.
        if (!TextUtils.isEmpty(mobile) && mobile.length() >= 11) {
            return mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
        } else {
            return mobile;
        }
    }

    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    public void launchActivity(Intent intent) {
        UserContract.View.super.launchActivity(intent);
    }

    public void killMyself() {

        UserContract.View.super.killMyself();
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph with this fragment as the UserContract.View, then injects
        // mPresenter through AdMineFragment_MembersInjector.
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }


    @OnClick({R.id.layout_room, R.id.layout_lock, R.id.txt_login_out, R.id.layout_help, R.id.layout_about})
    public void onClick(View view) {
        // Every id listed in @OnClick has its own case here, so the default branch is reached only
        // for other views.
        switch (view.getId()) {
            case R.id.layout_room:
                Tools.toAimPage(mContext, AdminRoomActivity.class);
                break;
            case R.id.layout_lock:
                Tools.toAimPage(mContext, AdminLockListActivity.class);
                break;
            case R.id.layout_help:
                // CommonWebActivity receives the page title and the help URL from Constants in a
                // Bundle.
                Bundle bundle = new Bundle();
                bundle.putString("title", "帮助中心");
                bundle.putString("helpUrl", Constants.getHelpUrl());
                Tools.toNoidBundleAimPage(mContext, CommonWebActivity.class, bundle);
                break;
            case R.id.layout_about:
                // Opens AboutActivity with a plain Intent and no extras, unlike the Tools helpers
                // used in the other cases.
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.txt_login_out:
                showDialog();
                break;


            default:
                break;
        }
    }

    // Logout confirmation: on confirm clears the stored session and returns to the login screen
    private void showDialog() {
        UtilAlertDialog.ShowDialogFull(mContext, R.layout.login_out);
        // The dialog is read back from UtilAlertDialog's static field, so it must be taken right
        // after ShowDialogFull, before anything else replaces that field.
        dialog = UtilAlertDialog.dialog;
        // Back and outside taps are disabled, so only the two buttons below can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.txt_no).setOnClickListener(v -> {
            if (dialog != null) dialog.dismiss();

        });
        dialog.findViewById(R.id.txt_ok).setOnClickListener(v -> {
            if (dialog != null) dialog.dismiss();
            // The session is cleared by writing empty strings over authToken, mobile and deviceId
            // rather than removing the keys.
            SpUtils.put(_mActivity, "authToken", "");
            SpUtils.put(_mActivity, "mobile", "");
            SpUtils.put(_mActivity, "deviceId", "");
            // The login screen is started first. killAll is then given LoginActivity as the class
            // to leave open.
            ArmsUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
            AppManager.getAppManager().killAll(LoginActivity.class);
        });
    }

    @Override
    public void onSupportVisible() {
        // Requesting here rather than in initData refreshes the name every time this fragment
        // comes back into view.
        super.onSupportVisible();
        requestData();
    }

    private void requestData() {
        TreeMap<String, String> bizContent = requstPostMap();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, gson.toJson(bizContent));
        // No request is sent if injection has not yet set mPresenter.
        if (mPresenter != null) {
            mPresenter.userIndex(mContext, body);
        }
    }

    @Override
    public void onUserIndexResult(UserInfo data) {
        // An empty realName hides the name, enlarges the phone number to 24 and shows the
        // missing-name tip. A non-empty realName shows the name with the phone number at 16.
        if (data != null && data.user != null) {
            if (TextUtils.isEmpty(data.user.realName)){
                txt_user_name.setVisibility(View.GONE);
                phoneTv.setTextSize(24f);
                unNameTipsTv.setVisibility(View.VISIBLE);
            }else {
                txt_user_name.setVisibility(View.VISIBLE);
                phoneTv.setTextSize(16f);
                unNameTipsTv.setVisibility(View.GONE);
            }
            txt_user_name.setText(data.user.realName);
        } else {
            // With no data, only the name is hidden and cleared. The tip and the phone text size
            // are left as they were.
            txt_user_name.setVisibility(View.GONE);
            txt_user_name.setText("");
        }

    }

}
