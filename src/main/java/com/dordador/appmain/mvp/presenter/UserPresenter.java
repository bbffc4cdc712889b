/*
 * Fetches user data for the user screens: recordList and userIndex each send a request body
 * through the model, apply RxUtils.applySchedulers with the view and subscribe with an
 * ErrorHandleSubscriber on the injected handler, which receives stream errors. On success the
 * payload goes to a view callback; otherwise the server message is toasted on the passed Context.
 */
package com.dordador.appmain.mvp.presenter;

import android.content.Context;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.dordador.appmain.app.utils.RxUtils;
import com.dordador.appmain.mvp.contract.UserContract;
import com.dordador.appmain.mvp.model.entity.BaseResponse;
import com.dordador.appmain.mvp.model.entity.RecordInfo;
import com.dordador.appmain.mvp.model.entity.UserInfo;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {
    private RxErrorHandler mErrorHandler;

    public UserPresenter(UserContract.Model model, UserContract.View mView, RxErrorHandler mErrorHandler) {
        super(model, mView);
        this.mErrorHandler = mErrorHandler;
    }

    @Override
    public void onDestroy() {
        // Clears the handler only after the base cleanup has run; requests already in flight keep
        // the handler their subscriber was built with.
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * The public name differs from the model call: recordList calls mModel.recordInfo and passes a
     * single RecordInfo, not a list, to onRecordListResult.
     */
    public void recordList(final Context mContext, RequestBody body) {
        mModel.recordInfo(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RecordInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<RecordInfo> response) {
                        if (response.isSuccess()) {
                            mRootView.onRecordListResult(response.getData());
                        } else {
                            ArmsUtils.makeText(mContext, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Passes UserInfo from getData to onUserIndexResult; on a failed response the view receives
     * nothing besides the toast.
     */
    public void userIndex(final Context mContext, RequestBody body) {
        mModel.userIndex(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> response) {
                        if (response.isSuccess()) {
                            mRootView.onUserIndexResult(response.getData());
                        } else {
                            ArmsUtils.makeText(mContext, response.getMsg());
                        }
                    }
                });
    }
}
