/*
 * Runs the user-auth requests: each method sends its body to the model, applies
 * RxUtils.applySchedulers with the view and subscribes with an ErrorHandleSubscriber on the
 * injected handler, so stream errors go to that handler. Successful responses go to a view
 * callback; others show the server message as a toast on the given Context.
 */
package com.dordador.appmain.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.dordador.appmain.app.utils.RxUtils;
import com.dordador.appmain.mvp.contract.UserAuthContract;
import com.dordador.appmain.mvp.model.entity.BaseResponse;
import com.dordador.appmain.mvp.model.entity.IdcardInfo;
import com.dordador.appmain.mvp.model.entity.UserAuthInfo;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

public class UserAuthPresenter extends BasePresenter<UserAuthContract.Model, UserAuthContract.View> {
    private RxErrorHandler mErrorHandler;

    public UserAuthPresenter(UserAuthContract.Model userAuthModel, UserAuthContract.View view, RxErrorHandler mErrorHandler) {
        super(userAuthModel, view);
        this.mErrorHandler = mErrorHandler;
    }

    /**
     * Hands the IdcardInfo payload to onIdcardInfoResult on success; on failure the view gets no
     * callback, only the toast.
     */
    public void idcardInfo(final Context mContext, RequestBody body) {
        mModel.idcardInfo(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<IdcardInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<IdcardInfo> response) {
                        if (response.isSuccess()) {
                            mRootView.onIdcardInfoResult(response.getData());
                        } else {
                            ArmsUtils.makeText(mContext, response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops the handler after the base cleanup; subscribers already created keep the reference
        // they were given at construction.
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Only method here that guards the failure toast: when getMsg is null or empty,
     * TextUtils.isEmpty is true and nothing is shown, so a failed call with no message stays
     * silent. Success reports the message through showMessage.
     */
    public void realName(final Context mContext, RequestBody body) {
        mModel.realName(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mRootView.showMessage(response.getMsg());
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ArmsUtils.makeText(mContext, response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Delivers UserAuthInfo from getData to onUserAuthInfoResult; failure toasts the message
     * without the empty-message check used in realName.
     */
    public void userAuthInfo(final Context mContext, RequestBody body) {
        mModel.userAuthInfo(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserAuthInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserAuthInfo> response) {
                        if (response.isSuccess()) {
                            mRootView.onUserAuthInfoResult(response.getData());
                        } else {
                            ArmsUtils.makeText(mContext, response.getMsg());
                        }
                    }
                });
    }
}
