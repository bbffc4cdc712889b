/*
 * Presents the lock-management requests: querying and adding locks, linking a lock to a room, and
 * adding, listing, deleting or clearing IC cards and passwords. Every method passes the caller's
 * RequestBody to the same-named LockContract.Model call, composes the result with the RxUtils
 * transformer bound to the view, and subscribes with an ErrorHandleSubscriber tied to the injected
 * RxErrorHandler, which receives stream errors. In onNext, a successful response goes to a view
 * callback: the list queries deliver data, and most write calls deliver the server's message. A
 * failed response has its message shown with the given Context. None of the write calls refreshes
 * a list; the view must request it again.
 */
package com.dordador.appmain.mvp.presenter;

import android.content.Context;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.dordador.appmain.app.utils.RxUtils;
import com.dordador.appmain.mvp.contract.LockContract;
import com.dordador.appmain.mvp.model.entity.BaseResponse;
import com.dordador.appmain.mvp.model.entity.IcCardInfo;
import com.dordador.appmain.mvp.model.entity.PswListInfo;
import com.dordador.appmain.mvp.model.entity.QueryAddLockInfo;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

public class LockPresenter extends BasePresenter<LockContract.Model, LockContract.View> {

    /**
     * Passed to every ErrorHandleSubscriber in this class. It is nulled in onDestroy, so requests
     * must be issued before it.
     */
    private RxErrorHandler mErrorHandler;

    public LockPresenter(LockContract.Model model, LockContract.View rootView, RxErrorHandler mErrorHandler) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
    }

    /**
     * 查询门锁列表
     */
    public void queryAddLock(Context mContext, RequestBody body) {
        // The lock list arrives as List<QueryAddLockInfo> and goes unchanged to
        // onQueryAddLockResult. No filtering or sorting is done here.
        mModel.queryAddLock(body).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<QueryAddLockInfo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<QueryAddLockInfo>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView.onQueryAddLockResult(listBaseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mContext, listBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 添加门锁
     */
    public void addLock(Context mContext, RequestBody body) {
        mModel.addLock(body).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.isSuccess()) {
                            // On success this shows a fixed local text instead of getMsg, unlike
                            // the other write calls here, so the server's success message never
                            // reaches the user for this call.
                            mRootView.showMessage("添加成功");

                        } else {
                            ArmsUtils.makeText(mContext, stringBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 添加关联房间
     */
    public void lockRelateRoom(Context mContext, RequestBody body) {
        mModel.lockRelateRoom(body).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.isSuccess()) {
                            // Both branches surface getMsg. Only the channel differs: the view's
                            // showMessage on success, or a message built directly from the Context
                            // on failure.
                            mRootView.showMessage(stringBaseResponse.getMsg());

                        } else {
                            ArmsUtils.makeText(mContext, stringBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 添加IC卡
     */
    public void addICCard(Context mContext, RequestBody body) {
        mModel.addICCard(body).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.isSuccess()) {
                            // The card list is not reloaded after adding; a caller that needs the
                            // updated list must call getICCardList afterwards.
                            mRootView.showMessage(stringBaseResponse.getMsg());
                        } else {
                            ArmsUtils.makeText(mContext, stringBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 删除IC卡
     */
    public void deleteICCard(Context mContext, RequestBody body) {
        // Which card is affected is decided entirely by the body. The presenter only reports the
        // outcome.
        mModel.deleteICCard(body).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.isSuccess()) {
                            mRootView.showMessage(stringBaseResponse.getMsg());
                        } else {
                            ArmsUtils.makeText(mContext, stringBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 清空IC卡
     */
    public void clearICCard(Context mContext, RequestBody body) {
        // No confirmation or local state change happens here, so any confirmation step has to
        // happen in the caller before this is invoked.
        mModel.clearICCard(body).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.isSuccess()) {
                            mRootView.showMessage(stringBaseResponse.getMsg());
                        } else {
                            ArmsUtils.makeText(mContext, stringBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 添加密码
     */
    public void addKeyPwd(Context mContext, RequestBody body) {
        mModel.addKeyPwd(body).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.isSuccess()) {
                            // As with the card calls, the password list is not refreshed here;
                            // call getKeyPwdList afterwards to show the change.
                            mRootView.showMessage(stringBaseResponse.getMsg());
                        } else {
                            ArmsUtils.makeText(mContext, stringBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取密码列表
     */
    public void getKeyPwdList(Context mContext, RequestBody body) {
        mModel.getKeyPwdList(body).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<PswListInfo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<PswListInfo>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // Password entries arrive as a list and go to onPswListResult as
                            // returned, including when the list is empty.
                            mRootView.onPswListResult(listBaseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mContext, listBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取卡列表
     */
    public void getICCardList(Context mContext, RequestBody body) {
        mModel.getICCardList(body).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<IcCardInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<IcCardInfo> icCardInfoBaseResponse) {
                        if (icCardInfoBaseResponse.isSuccess()) {
                            // Unlike the password list, this response carries a single IcCardInfo
                            // object rather than a List, and the view receives that object whole.
                            mRootView.onIcCardListResult(icCardInfoBaseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mContext, icCardInfoBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 删除密码
     */
    public void deleteKeyPwd(Context mContext, RequestBody body) {
        mModel.deleteKeyPwd(body).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.isSuccess()) {
                            // Which password is affected is decided by the body, and the outcome
                            // is reported the same way as for the other write calls.
                            mRootView.showMessage(stringBaseResponse.getMsg());
                        } else {
                            ArmsUtils.makeText(mContext, stringBaseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup; subscribers already created keep the handler they received
        // at construction.
        this.mErrorHandler = null;
    }
}
