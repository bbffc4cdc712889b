/*
 * Handles the login screen's three requests: a system-info fetch with no body, a verification-code
 * request and the login itself. Each one composes the model's stream with the RxUtils transformer
 * bound to the view and subscribes with an ErrorHandleSubscriber, so stream errors reach the
 * injected RxErrorHandler, while onNext branches on isSuccess. The first two show failure messages
 * through the passed Context; login reports failures through the view instead.
 */
package com.dordador.appmain.mvp.presenter;

import android.content.Context;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.dordador.appmain.app.utils.RxUtils;
import com.dordador.appmain.mvp.contract.LoginContract;
import com.dordador.appmain.mvp.model.entity.BaseResponse;
import com.dordador.appmain.mvp.model.entity.CodeInfo;
import com.dordador.appmain.mvp.model.entity.LoginInfo;
import com.dordador.appmain.mvp.model.entity.SystemInfo;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    private RxErrorHandler mErrorHandler;

    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView, RxErrorHandler mErrorHandler) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
    }

    /**
     * Takes no body because the model call has no parameters. The returned SystemInfo goes to
     * onSystemInfo.
     */
    public void initSystem(Context mContext) {

        mModel.initSystem().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SystemInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SystemInfo> systemInfoBaseResponse) {
                        if (systemInfoBaseResponse.isSuccess()) {
                            mRootView.onSystemInfo(systemInfoBaseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mContext, systemInfoBaseResponse.getMsg());
                        }
                    }
                });
    }

    public void sendMsg(Context mContext, RequestBody body) {
        // Calls the model's sendSms, and the whole CodeInfo payload, not just a status, is passed
        // to onResultCode.
        mModel.sendSms(body).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CodeInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CodeInfo> codeInfoBaseResponse) {
                        if (codeInfoBaseResponse.isSuccess()) {
                            mRootView.onResultCode(codeInfoBaseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mContext, codeInfoBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Takes no Context because a failed login goes to the view's showMessage rather than a direct
     * message, leaving the view to decide how the error is shown.
     */
    public void login(RequestBody body) {
        mModel.login(body).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LoginInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LoginInfo> loginInfoBaseResponse) {
                        if (loginInfoBaseResponse.isSuccess()) {
                            mRootView.loginResult(loginInfoBaseResponse.getData());
                        } else {
                            mRootView.showMessage(loginInfoBaseResponse.getMsg());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only requests made after this point are affected; existing subscribers keep the handler
        // they were given.
        this.mErrorHandler = null;
    }
}
