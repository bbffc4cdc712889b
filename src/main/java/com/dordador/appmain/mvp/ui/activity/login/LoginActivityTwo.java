/*
 * Drives the second step of a phone login, the SMS code entry screen. On start it asks the
 * presenter for system info, and that callback sends the code; the reply to the send stores a
 * server cache token and starts the resend countdown. Typing a non-empty code enables the login
 * button. Tapping it copies the code into a field and posts a JSON body with the phone number, the
 * code and the cache token. A non-null login reply saves the session values to preferences, opens
 * the main screen, posts a login event and closes this screen.
 */
package com.dordador.appmain.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.app.utils.AppUtils;
import com.dordador.appmain.app.utils.SpUtils;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerLoginCompoent;
import com.dordador.appmain.di.module.LoginModule;
import com.dordador.appmain.mvp.contract.LoginContract;
import com.dordador.appmain.mvp.model.entity.CodeInfo;
import com.dordador.appmain.mvp.model.entity.LoginInfo;
import com.dordador.appmain.mvp.model.entity.SystemInfo;
import com.dordador.appmain.mvp.presenter.LoginPresenter;
import com.dordador.appmain.mvp.ui.activity.CommonWebActivity;
import com.dordador.appmain.mvp.ui.activity.MainActivity;
import com.dordador.appmain.mvp.weight.CounterText;

import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * 验证码登录
 */
public class LoginActivityTwo extends BaseSupportActivity<LoginPresenter> implements LoginContract.View{

    @BindView(R.id.txt_phone)
    TextView txt_phone;
    @BindView(R.id.txt_login)
    TextView txt_login;
    @BindView(R.id.txt_error)
    TextView txt_error;
    @BindView(R.id.txt_code)
    CounterText txt_code;
    @BindView(R.id.code_et)
    EditText code_et;
    @BindView(R.id.layout_line)
    LinearLayout layout_line;

    /**
     * Phone number read from the intent extra "phoneNum"; it is shown on screen and sent in both
     * the code request and the login request.
     */
    private String phoneNum;
    /**
     * Token returned with the sent code and echoed back at login. It stays at its previous value,
     * null at first, when a code reply has no result.
     */
    private String smsDownCacheCode;
    /**
     * Filled only by checkLogin from the input box, so attemptLogin must run only after checkLogin
     * has returned true.
     */
    private String code;
    /**
     * True from sendMsg until onResultCode. showLoading shows the progress dialog only while it is
     * set, so other presenter calls run without one.
     */
    private boolean isSend;//是否发送中
    /**
     * Agreement entries from the system info: index 0 backs tv_agreenment and index 1 backs
     * tv_agreenment0.
     */
    private List<SystemInfo.ProtocolBean> protocol;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the login component around this view and injects the activity, which sets
        // mPresenter; every later presenter call is wrapped in a null check.
        DaggerLoginCompoent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login_two;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mImmersionBar.titleBar(R.id.top_layout).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        phoneNum = getIntent().getStringExtra("phoneNum");
        txt_phone.setText("验证码已发送至（+86）" + phoneNum);
        // No code is sent here directly; onSystemInfo calls sendMsg once the system info reply
        // arrives.
        requestData();
        code_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only empty versus non-empty text is checked, so a single digit enables login;
                // checkLogin applies the same emptiness rule.
                if (!TextUtils.isEmpty(s.toString())) {
                    txt_login.setAlpha(1f);
                    txt_login.setEnabled(true);
                } else {
                    txt_login.setAlpha(0.2f);
                    txt_login.setEnabled(false);
                }
            }
        });
    }

    /**登录
     *
     */
    private void attemptLogin() {
        // The map is a TreeMap, so Gson writes the keys in sorted order whatever order they are
        // put in.
        TreeMap<String, String> map = requstPostMap();
        if (mPresenter != null) {
            map.put("clientIp", AppUtils.getIPAddress(mContext));
            map.put("device", "android");
            map.put("deviceToken", AppUtils.getDeviceToken(mContext));
            map.put("authType", "1");
            map.put("osVersion", AppUtils.getOsVersion());
            map.put("imei", AppUtils.getIMEI(mContext));
            map.put("mobile", phoneNum);
            map.put("mobileType", AppUtils.getPhoneModel());
            // Both values come from earlier steps: the cache token from onResultCode and the code
            // from checkLogin.
            map.put("smsDownCacheCode", smsDownCacheCode);
            map.put("verifyCode", code);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
            mPresenter.login(body);
        }
    }

    private boolean checkLogin() {
        code = code_et.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ArmsUtils.makeText(mContext, "请输入验证码");
            return false;
        }
        return true;
    }

    private void requestData() {
        if (mPresenter != null) {
            mPresenter.initSystem(mContext);
        }
    }

    @Override
    public void onSystemInfo(SystemInfo result) {
        // The code is sent even when result is null. Only the protocol list depends on the result,
        // so a null reply leaves both agreement links showing the network toast.
        sendMsg();
        if (result != null) {
            protocol = result.protocol;
        }
    }

    @Override
    public void loginResult(LoginInfo result) {
        // A null result saves nothing and leaves the user on this screen.
        if (result != null) {
            SpUtils.put(mContext, "mobile", phoneNum);
            SpUtils.put(mContext, "authToken", result.getAuthToken());
            SpUtils.put(mContext, "deviceId", result.getDeviceId());
            SpUtils.put(mContext, "userType", result.getRoleType());
            Tools.toAimPage(this, MainActivity.class);//跳转首页
            EventBus.getDefault().post("login_success");
            finish();
        }
    }

    @Override
    public void onResultCode(CodeInfo result) {
        if (result != null) {
            smsDownCacheCode = result.smsDownCacheCode;
        }
        // The countdown starts and isSend clears whether or not a result arrived, so a send with
        // no result still starts the resend timer.
        txt_code.count();
        isSend = false;
    }

    /**发送验证码
     *
     */
    private void sendMsg() {
        // Set before the request, so a showLoading call made while the request runs shows the
        // progress dialog.
        isSend = true;
        TreeMap<String, String> map = requstPostMap();
        if (mPresenter != null) {
            map.put("clientAgent", "");
            map.put("clientIp", AppUtils.getIPAddress(mContext));
            map.put("mobile", phoneNum);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
            mPresenter.sendMsg(this, body);
        }
    }

    @Override
    public void showLoading() {
        if (isSend) {
            Tools.showProgress(this);
        }
    }

    @Override
    public void hideLoading() {
        // Closes the dialog every time, unlike showLoading, which depends on isSend.
        Tools.closeProgress();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Switches the input underline to its error background and reveals the error label as well
        // as toasting. Nothing in this class resets them afterwards.
        layout_line.setBackgroundResource(R.drawable.selector_bg_edit_error);
        txt_error.setVisibility(View.VISIBLE);
        ArmsUtils.makeText(mContext, message);
    }

    public void launchActivity(Intent intent) {
        LoginContract.View.super.launchActivity(intent);
    }

    public void killMyself() {
        LoginContract.View.super.killMyself();
    }

    @Override
    @OnClick({R.id.txt_code, R.id.txt_login, R.id.tv_agreenment, R.id.tv_agreenment0})
    public void onClick(View view) {
        // Base handling runs first for every click, then the view id selects the action.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.txt_code:
                // Each tap sends again, which sets isSend so the progress dialog shows again.
                sendMsg();
                break;
            case R.id.txt_login:
                if (checkLogin()) {
                    attemptLogin();
                }
                break;
            case R.id.tv_agreenment:
                // Example: with a one-item list this link opens entry 0, while tv_agreenment0
                // needs a size above 1 and so shows the toast.
                if (protocol != null && protocol.size() > 0) {
                    SystemInfo.ProtocolBean bean = protocol.get(0);
                    if (bean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", bean.protocolName);
                        bundle.putString("helpUrl", bean.protocolUrl);
                        Tools.toNoidBundleAimPage(mContext, CommonWebActivity.class, bundle);
                    } else {
                        showToast("协议无返回请检查网络");
                    }
                } else {
                    showToast("协议无返回请检查网络");
                }
                break;
            case R.id.tv_agreenment0:
                if (protocol != null && protocol.size() > 1) {
                    SystemInfo.ProtocolBean bean = protocol.get(1);
                    if (bean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", bean.protocolName);
                        bundle.putString("helpUrl", bean.protocolUrl);
                        Tools.toNoidBundleAimPage(mContext, CommonWebActivity.class, bundle);
                    } else {
                        showToast("协议无返回请检查网络");
                    }
                } else {
                    showToast("协议无返回请检查网络");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown started in onResultCode before the base teardown runs.
        txt_code.colseTimer();
        super.onDestroy();
    }
}
