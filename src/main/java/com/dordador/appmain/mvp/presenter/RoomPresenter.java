/*
 * Drives the room screens: each public method sends the given request body to the matching model
 * call, runs the result through RxUtils.applySchedulers with the view, and subscribes with an
 * ErrorHandleSubscriber built on the injected RxErrorHandler, which receives stream errors instead
 * of onNext. On a response whose isSuccess is true, the data or message goes to one view callback;
 * otherwise the server message is shown as a toast on the caller's Context. Each subscriber takes
 * the handler value current when its method is called, and onDestroy clears that field.
 */
package com.dordador.appmain.mvp.presenter;

import android.content.Context;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.dordador.appmain.app.utils.RxUtils;
import com.dordador.appmain.mvp.contract.RoomContract;
import com.dordador.appmain.mvp.model.entity.BaseResponse;
import com.dordador.appmain.mvp.model.entity.PeopleInfo;
import com.dordador.appmain.mvp.model.entity.RoomDetailInfo;
import com.dordador.appmain.mvp.model.entity.RoomListInfo;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

public class RoomPresenter extends BasePresenter<RoomContract.Model, RoomContract.View> {
    private RxErrorHandler mErrorHandler;

    public RoomPresenter(RoomContract.Model roomModel, RoomContract.View view, RxErrorHandler mErrorHandler) {
        super(roomModel, view);
        this.mErrorHandler = mErrorHandler;
    }

    /**
     * Success shows the server message through the view's generic showMessage; failure toasts it
     * on mContext. mContext is final so the anonymous subscriber can still use it after this
     * method has returned.
     */
    public void addHouseUser(final Context mContext, RequestBody body) {
        mModel.addHouseUser(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mRootView.showMessage(response.getMsg());
                        } else {
                            ArmsUtils.makeText(mContext, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Unlike addHouseUser, success calls onDeleteSuccess with the message, so the view can react
     * to the removal rather than only show text.
     */
    public void deleteHouseAuth(final Context mContext, RequestBody body) {
        mModel.deleteHouseAuth(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mRootView.onDeleteSuccess(response.getMsg());
                        } else {
                            ArmsUtils.makeText(mContext, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as addHouseUser: success and failure both surface only the message, and no data is
     * passed on.
     */
    public void deleteHouseUser(final Context mContext, RequestBody body) {
        mModel.deleteHouseUser(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mRootView.showMessage(response.getMsg());
                        } else {
                            ArmsUtils.makeText(mContext, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Delivers the RoomDetailInfo from getData to onRoomDetailResult; a failed response never
     * reaches that callback, so the view learns of it only through the toast.
     */
    public void getRoomDetail(final Context mContext, RequestBody body) {
        mModel.getRoomDetail(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RoomDetailInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<RoomDetailInfo> response) {
                        if (response.isSuccess()) {
                            mRootView.onRoomDetailResult(response.getData());
                        } else {
                            ArmsUtils.makeText(mContext, response.getMsg());
                        }
                    }
                });
    }

    /**
     * The whole List<RoomListInfo> from getData is passed to getRoomListResult as returned, empty
     * or not, with no filtering here.
     */
    public void getRoomList(final Context mContext, RequestBody body) {
        mModel.getRoomList(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<RoomListInfo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<RoomListInfo>> response) {
                        if (response.isSuccess()) {
                            mRootView.getRoomListResult(response.getData());
                        } else {
                            ArmsUtils.makeText(mContext, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the lockRelateRoom request; success reports only the message through showMessage.
     */
    public void lockRelateRoom(final Context mContext, RequestBody body) {
        mModel.lockRelateRoom(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mRootView.showMessage(response.getMsg());
                        } else {
                            ArmsUtils.makeText(mContext, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Success goes to onManageSuccess, the counterpart of onDeleteSuccess in deleteHouseAuth,
     * carrying the server message.
     */
    public void manageHouseAuth(final Context mContext, RequestBody body) {
        mModel.manageHouseAuth(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mRootView.onManageSuccess(response.getMsg());
                        } else {
                            ArmsUtils.makeText(mContext, response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Calls the base cleanup before dropping the handler reference, so the presenter no longer
        // holds the handler once destroyed.
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Passes the single PeopleInfo from getData to onPeopleInfoResult on success; failure only
     * toasts the message.
     */
    public void queryUserByHouseNo(final Context mContext, RequestBody body) {
        mModel.queryUserByHouseNo(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PeopleInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<PeopleInfo> response) {
                        if (response.isSuccess()) {
                            mRootView.onPeopleInfoResult(response.getData());
                        } else {
                            ArmsUtils.makeText(mContext, response.getMsg());
                        }
                    }
                });
    }
}
