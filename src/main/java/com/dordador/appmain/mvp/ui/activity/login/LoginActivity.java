/*
 * Entry screen for phone login. On start it shows a privacy consent dialog unless agreement was
 * stored earlier. If an auth token is saved, it then jumps to MainActivity. Otherwise it asks the
 * presenter for system info, whose protocol list feeds the dialog's agreement links and two global
 * URLs. The next button works only while the typed number matches a mobile pattern, and it opens
 * the second login step with that number. A posted "login_success" string closes the screen.
 */
package com.dordador.appmain.mvp.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.dordador.appmain.R;
import com.dordador.appmain.app.Constants;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.app.utils.SpUtils;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerLoginCompoent;
import com.dordador.appmain.di.module.LoginModule;
import com.dordador.appmain.mvp.contract.LoginContract;
import com.dordador.appmain.mvp.model.entity.SystemInfo;
import com.dordador.appmain.mvp.presenter.LoginPresenter;
import com.dordador.appmain.mvp.ui.activity.CommonWebActivity;
import com.dordador.appmain.mvp.ui.activity.MainActivity;
import com.dordador.appmain.mvp.weight.UtilAlertDialog;

import java.util.List;
import java.util.regex.Pattern;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class LoginActivity extends BaseSupportActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.tv_back)
    ImageButton mBack;
    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.txt_next)
    TextView txt_next;
    /**
     * Stays null until onSystemInfo delivers a response. The dialog links read index 0 as the user
     * agreement and index 1 as the privacy policy.
     */
    public List<SystemInfo.ProtocolBean> protocol;
    /**
     * Taken from UtilAlertDialog's static field right after ShowDialogFull builds it.
     */
    private Dialog dialog;
    private boolean isShowDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mImmersionBar.titleBar(R.id.top_layout)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();

        // SpUtils.get returns an Object shaped by its default, hence the casts. The defaults (true
        // and empty) mean a first launch shows the dialog and has no token.
        isShowDialog = (boolean) SpUtils.get(mContext, "isShowDialog", true);
        String authToken = (String) SpUtils.get(mContext, "authToken", "");
        if (isShowDialog) {
            showPrivacyDialog();
        }
        // With a saved token the screen forwards and finishes before the system request and the
        // input listeners are set up; the consent dialog has already been shown by then if still
        // pending.
        if (!TextUtils.isEmpty(authToken)) {
            Tools.toAimPage(mContext, MainActivity.class);
            finish();
            return;
        }
        mBack.setVisibility(View.GONE);
        requestData();


        // Swipe-back is turned off so this screen cannot be dismissed by a swipe gesture.
        setSwipeBackEnable(false);


        // Matches exactly 11 digits: 1, then 3 to 9, then one more digit, then eight digits. For
        // example, 13812345678 matches, while 12812345678 (second digit 2) and 1381234567 (ten
        // digits) do not.
        Pattern pattern = Pattern.compile("^((13[0-9])" +
                "|(14([0-9]))" +
                "|(16([0-9]))" +
                "|(19([0-9]))" +
                "|(17([0-9]))" +
                "|(15([0-9]))" +
                "|(18[0-9]))\\d{8}$");
        phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneStr = s.toString();
                // An empty string also fails the pattern; both cases dim the button to 20% opacity
                // and disable it.
                if (TextUtils.isEmpty(phoneStr) || !pattern.matcher(phoneStr).matches()) {
                    txt_next.setAlpha(0.2f);
                    txt_next.setEnabled(false);
                } else {
                    txt_next.setAlpha(1f);
                    txt_next.setEnabled(true);
                }
            }
        });

        // Reads the field again at click time and passes it to LoginActivityTwo under the key
        // phoneNum.
        txt_next.setOnClickListener(v -> {
            String phoneStr = phone_et.getText().toString();
            Bundle bundle = new Bundle();
            bundle.putString("phoneNum", phoneStr);
            Tools.toNoidBundleAimPage(this, LoginActivityTwo.class, bundle);
        });
    }

    /**
     * Builds the consent dialog so that back presses and outside taps cannot close it; the user
     * must agree, which stores isShowDialog=false so later launches skip the dialog, or decline,
     * which dismisses it and exits the app.
     */
    private void showPrivacyDialog() {
        UtilAlertDialog.ShowDialogFull(mContext, R.layout.prive_dialog);
        dialog = UtilAlertDialog.dialog;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The privacy link needs at least two entries and uses index 1. A null list, too few
        // entries or a null entry all fall through to the network toast.
        dialog.findViewById(R.id.txt_yinsi).setOnClickListener(v -> {
            if (protocol != null) {
                if (protocol.size() > 1) {
                    SystemInfo.ProtocolBean bean = protocol.get(1);
                    if (bean != null) {
                        Bundle bundle = new Bundle();
                        // CommonWebActivity receives the agreement name as title and its address
                        // as helpUrl.
                        bundle.putString("title", bean.protocolName);
                        bundle.putString("helpUrl", bean.protocolUrl);
                        Tools.toNoidBundleAimPage(mContext, CommonWebActivity.class, bundle);
                        return;
                    }
                }
                showToast("协议无返回请检查网络");
            } else {
                showToast("协议无返回请检查网络");
            }
        });
        // The user agreement link uses index 0, so a single entry is enough here.
        dialog.findViewById(R.id.txt_user).setOnClickListener(v -> {
            if (protocol != null) {
                if (protocol.size() > 0) {
                    SystemInfo.ProtocolBean bean = protocol.get(0);
                    if (bean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", bean.protocolName);
                        bundle.putString("helpUrl", bean.protocolUrl);
                        Tools.toNoidBundleAimPage(mContext, CommonWebActivity.class, bundle);
                        return;
                    }
                }
                showToast("协议无返回请检查网络");
            } else {
                showToast("协议无返回请检查网络");
            }
        });
        dialog.findViewById(R.id.txt_agree).setOnClickListener(v -> {
            SpUtils.put(mContext, "isShowDialog", false);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.txt_agree_no).setOnClickListener(v -> {
            dialog.dismiss();
            ArmsUtils.exitApp();
        });
    }

    private void requestData() {
        // Without an injected presenter no request is sent, and protocol stays null, so both
        // dialog links show the toast.
        if (mPresenter != null) {
            mPresenter.initSystem(mContext);
        }
    }

    @Override
    public boolean useEventBus() {
        // Opts into the event bus so onLoginEvent can receive posted strings on the main thread.
        return true;
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onLoginEvent(String event) {
        // Any posted String reaches this method; only the exact value "login_success" finishes the
        // screen.
        if (event.equals("login_success")) {
            finish();
        }
    }

    @Override
    public void onSystemInfo(SystemInfo info) {
        if (info != null) {
            protocol = info.protocol;
            // The globals update once entries 0 and 1 (user and privacy agreements) are there.
            // protocol itself is stored for any list.
            if (protocol != null && protocol.size() > 1) {
                SystemInfo.ProtocolBean bean = protocol.get(0);
                SystemInfo.ProtocolBean bean1 = protocol.get(1);
                // Each global is overwritten only by a non-empty URL, so an empty entry keeps the
                // previous value.
                if (!TextUtils.isEmpty(bean.protocolUrl)) {
                    Constants.USE_URL = bean.protocolUrl;
                }
                if (!TextUtils.isEmpty(bean1.protocolUrl)) {
                    Constants.PRIVACY_URL = bean1.protocolUrl;
                }
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // LoginModule receives this activity as the contract view, and inject fills mPresenter,
        // which requestData checks for null.
        DaggerLoginCompoent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {
        // Tools shows and closes its shared progress indicator, so these two calls pair across the
        // request.
        Tools.showProgress(mContext);
    }

    @Override
    public void hideLoading() {
        Tools.closeProgress();
    }

    @Override
    public void killMyself() {
        // Both delegate to the contract's default implementations instead of adding
        // screen-specific behaviour.
        LoginContract.View.super.killMyself();
    }

    @Override
    public void launchActivity(Intent intent) {
        LoginContract.View.super.launchActivity(intent);
    }

}
