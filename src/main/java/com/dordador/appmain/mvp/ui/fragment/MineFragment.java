/*
 * Runs the account screen: it shows a masked phone number, the app version, the real-name status
 * and the user's name, and opens the records, help, about and verification pages or logs out. Each
 * time the fragment becomes visible, requestData reads the stored needRealName flag to set the
 * status widgets and posts a JSON body to the injected presenter. The presenter reports back
 * through onUserIndexResult. The isNeedReal field set there later decides whether the verification
 * row opens a dialog or the info page. showDialog and showAuthDialog share one dialog field, which
 * their button handlers read.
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
import butterknife.OnLongClick;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.dordador.appmain.R;
import com.dordador.appmain.app.Constants;
import com.dordador.appmain.app.base.BaseSupportFragment;
import com.dordador.appmain.app.utils.ApkInfoUtils;
import com.dordador.appmain.app.utils.SpUtils;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerUserComponent;
import com.dordador.appmain.di.module.UserModule;
import com.dordador.appmain.mvp.contract.UserContract;
import com.dordador.appmain.mvp.model.entity.UserInfo;
import com.dordador.appmain.mvp.presenter.UserPresenter;
import com.dordador.appmain.mvp.ui.activity.CommonWebActivity;
import com.dordador.appmain.mvp.ui.activity.auth.AuthInfoActivity;
import com.dordador.appmain.mvp.ui.activity.auth.RealAuthInputActivity;
import com.dordador.appmain.mvp.ui.activity.login.LoginActivity;
import com.dordador.appmain.mvp.ui.activity.mine.AboutActivity;
import com.dordador.appmain.mvp.ui.activity.record.RecordListActivity;
import com.dordador.appmain.mvp.weight.UtilAlertDialog;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MineFragment extends BaseSupportFragment<UserPresenter> implements UserContract.View {

    @BindView(R.id.layout_top)
    View layout_top;

    @BindView(R.id.tv_phone)
    TextView phoneTv;

    @BindView(R.id.txt_real_name)
    TextView txt_real_name;

    @BindView(R.id.txt_user_name)
    TextView txt_user_name;

    @BindView(R.id.tv_un_name_tips)
    TextView unNameTipsTv;

    @BindView(R.id.tv_version)
    TextView versionTv;
    /**
     * Copied from preferences in requestData and read by onClick; it stays false until the
     * fragment has been visible once.
     */
    private boolean isNeedReal;

    /**
     * Holds the dialog most recently shown by showDialog or showAuthDialog; the button lambdas
     * read this field when clicked, not when created.
     */
    private Dialog dialog;

    /**
     * Masks the middle of a phone number by keeping the first 3 characters and everything from
     * index 7 on, with four asterisks between them, so 13812345678 becomes 138****5678. Null,
     * empty or shorter-than-11 input is returned unchanged.
     */
    private String getMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return mobile;
        }

        if (mobile.length() < 11) {
            return mobile;
        }

        return mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Lets the ImmersionBar library adjust the top layout for the status bar.
        ImmersionBar.setTitleBar(getActivity(), layout_top);

        // The phone number and version are filled once, when data is first set up, not on every
        // visibility.
        phoneTv.setText(getMobile(Tools.getPhoneNum(mContext)));
        versionTv.setText(Tools.getLocalVersionName(mContext));
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onUserIndexResult(UserInfo data) {
        if (data == null || data.user == null) {
            txt_user_name.setVisibility(View.GONE);
            txt_user_name.setText("");
            return;
        }

        if (TextUtils.isEmpty(data.user.realName)) {
            txt_user_name.setVisibility(View.GONE);
        } else {
            txt_user_name.setVisibility(View.VISIBLE);
        }

        // The text is set even when the view is hidden, so an empty name leaves the view gone with
        // no text.
        txt_user_name.setText(data.user.realName);
    }

    /**
     * Loading, hiding and message calls from the presenter have no visible effect on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(Intent intent) {
        UserContract.View.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        UserContract.View.super.killMyself();
    }

    /**
     * Builds the user component with this fragment as the view and injects it, which sets
     * mPresenter through MineFragment_MembersInjector.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshing on each visibility updates the status and name after returning from the
        // verification pages.
        requestData();
    }

    public void requestData() {
        // The cast expects SpUtils to give a Boolean for this key; the default true treats a
        // missing value as unverified.
        isNeedReal = (Boolean) SpUtils.get(mContext, "needRealName", true);
        // Unverified enables the label so it opens the input page, enlarges the phone text to 24
        // and shows the tip; verified disables the label, uses size 16 and hides the tip.
        if (isNeedReal){
            txt_real_name.setText("未实名");
            txt_real_name.setEnabled(true);
            phoneTv.setTextSize(24);
            unNameTipsTv.setVisibility(View.VISIBLE);
        }else{
            txt_real_name.setText("已实名");
            txt_real_name.setEnabled(false);
            phoneTv.setTextSize(16);
            unNameTipsTv.setVisibility(View.GONE);
        }

        // The body is the base request map from requstPostMap, sent as JSON with nothing added
        // here.
        TreeMap<String, String> map = requstPostMap();

        RequestBody rBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));

        // Skips the request if the presenter has not been set.
        if (mPresenter != null) {
            mPresenter.userIndex(mContext, rBody);
        }

    }

    /**
     * One handler serves six views and branches on the clicked view's id.
     */
    @OnClick({R.id.layout_help, R.id.txt_real_name, R.id.txt_login_out, R.id.layout_renzheng,R.id.layout_recode, R.id.layout_about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_real_name:
                Tools.toAimPage(mContext, RealAuthInputActivity.class);
                break;
            case R.id.layout_renzheng:
                // Uses the flag from the last requestData run, so unverified users get a prompt
                // before the input page.
                if (isNeedReal){
                    showAuthDialog();
                }else{
                    Tools.toAimPage(mContext, AuthInfoActivity.class);
                }
                break;
            case R.id.layout_recode:
                Tools.toAimPage(mContext, RecordListActivity.class);
                break;
            case R.id.layout_help:
                // The web page receives its title and URL in a Bundle under the keys title and
                // helpUrl.
                Bundle bundle = new Bundle();
                bundle.putString("title", "帮助中心");
                bundle.putString("helpUrl", Constants.getHelpUrl());
                Tools.toNoidBundleAimPage(mContext, CommonWebActivity.class,bundle);
                break;
            case R.id.layout_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.txt_login_out:
                showDialog();
                break;
        }
    }

    @OnLongClick({R.id.tv_version})
    public boolean onLongClick(View view) {
        if (view == null) {
            return false;
        }
        switch (view.getId()) {
            case R.id.tv_version:
                ApkInfoUtils.getApkInfoToShow(mContext);
                break;
        }
        return true;
    }

    /**
     * 退出登录
     */
    private void showDialog() {
        // The dialog is taken from the static UtilAlertDialog.dialog after ShowDialogFull. Back
        // and outside touches are disabled, so only its two buttons close it.
        UtilAlertDialog.ShowDialogFull(mContext, R.layout.login_out);
        dialog = UtilAlertDialog.dialog;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.findViewById(R.id.txt_no).setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.txt_ok).setOnClickListener(view -> {
            if (dialog != null){
                dialog.dismiss();
            }
            // Logging out writes empty strings over the token, mobile and device id. It then
            // starts the login page before calling killAll with LoginActivity, so that page is the
            // one excluded.
            SpUtils.put(_mActivity, "authToken", "");
            SpUtils.put(_mActivity, "mobile", "");
            SpUtils.put(_mActivity ,"deviceId","");
            ArmsUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
            AppManager.getAppManager().killAll(LoginActivity.class);
        });
    }

    /**
     * 跳转到实名认证
     */
    private void showAuthDialog() {
        // Follows the same pattern as showDialog: cancel only closes the dialog, and confirm
        // closes it and opens the real-name input page.
        UtilAlertDialog.ShowDialogFull(mContext, R.layout.dialog_auth_name);
        dialog = UtilAlertDialog.dialog;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.findViewById(R.id.txt_no).setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.txt_ok).setOnClickListener(view -> {
            if (dialog != null){
                dialog.dismiss();
            }
            Tools.toAimPage(mContext, RealAuthInputActivity.class);
        });
    }

}
