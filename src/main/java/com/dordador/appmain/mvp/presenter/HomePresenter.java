/*
 * Presents the home screen's server calls: each public method hands the caller's RequestBody to
 * the matching HomeContract.Model call, applies the RxUtils transformer bound to the view, and
 * subscribes with an ErrorHandleSubscriber so stream errors go to the injected RxErrorHandler
 * rather than to onNext. Only onNext is overridden here: a response whose isSuccess is true is
 * passed to a view callback, and otherwise its message is shown through ArmsUtils.makeText with
 * the Context the caller supplied. The model, view and handler are fixed at construction, and
 * onDestroy nulls the handler, so requests must be issued before it.
 */
package com.dordador.appmain.mvp.presenter;

import android.content.Context;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.dordador.appmain.app.utils.RxUtils;
import com.dordador.appmain.mvp.contract.HomeContract;
import com.dordador.appmain.mvp.model.entity.BaseResponse;
import com.dordador.appmain.mvp.model.entity.HomeInfo;
import com.dordador.appmain.mvp.model.entity.LockInfo;
import com.dordador.appmain.mvp.model.entity.RoomListInfo;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    /**
     * Shared by every subscriber built in this class and handed to each ErrorHandleSubscriber,
     * which routes network or parsing failures to it.
     */
    private RxErrorHandler mErrorHandler;

    public HomePresenter(HomeContract.Model model, HomeContract.View rootView, RxErrorHandler mErrorHandler) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
    }

    /**
     * 首页
     */
    public void homeIndex(Context mContext, RequestBody body) {
        // The Context is used only for the failure message. The body is forwarded unchanged, so
        // the caller decides what it contains.
        mModel.homeIndex(body).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<HomeInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<HomeInfo> homeInfoBaseResponse) {
                        if (homeInfoBaseResponse.isSuccess()) {
                            // Only the data payload reaches the view; on success the envelope's
                            // message is dropped.
                            mRootView.onHomeIndexResult(homeInfoBaseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mContext, homeInfoBaseResponse.getMsg());
                        }
                    }
                });

    }

    /**
     * 首页开门请求
     */
    public void openLockRequest(Context mContext, RequestBody body) {
        mModel.openLockRequest(body).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LockInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LockInfo> lockInfoBaseResponse) {
                        if (lockInfoBaseResponse.isSuccess()) {
                            mRootView.onLockInfoResult(lockInfoBaseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mContext, lockInfoBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 入住
     */
    public void checkIn(Context mContext, RequestBody body) {
        mModel.checkIn(body).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // Unlike the other calls, a successful check-in passes no data to the
                            // view, only the server's message through showMessage.
                            mRootView.showMessage(baseResponse.getMsg());
                        } else {
                            ArmsUtils.makeText(mContext, baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取房间列表
     */
    public void getRoomList(Context mContext, RequestBody body) {
        mModel.getRoomList(body).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<RoomListInfo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<RoomListInfo>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // The list goes to the view as returned, so an empty list is still
                            // reported through getRoomListResult and not as a failure.
                            mRootView.getRoomListResult(listBaseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mContext, listBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 上传照片
     */
    public void uploadFaceFile(Context mContext, RequestBody body) {
        mModel.uploadFaceFile(body).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.isSuccess()) {
                            // A successful upload reports through showFaceMessage instead of
                            // showMessage, so the view can handle this result apart from other
                            // messages.
                            mRootView.showFaceMessage(stringBaseResponse.getMsg());
                        } else {
                            ArmsUtils.makeText(mContext, stringBaseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscribers that already exist received the handler when they were constructed, so
        // clearing this field only affects requests made afterwards.
        this.mErrorHandler = null;
    }
}
