/*
 * Declares the lock-management MVP contract. View offers three no-op default callbacks: two
 * receive lists and one receives a single IcCardInfo. Model has ten requests, and each takes a
 * RequestBody and returns an Observable of BaseResponse.
 */
package com.dordador.appmain.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dordador.appmain.mvp.model.entity.BaseResponse;
import com.dordador.appmain.mvp.model.entity.IcCardInfo;
import com.dordador.appmain.mvp.model.entity.PswListInfo;
import com.dordador.appmain.mvp.model.entity.QueryAddLockInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface LockContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Defaults are empty, so a screen overrides only the results it shows.
         */
        default void onQueryAddLockResult(List<QueryAddLockInfo> lockList) {
        }

        default void onPswListResult(List<PswListInfo> pswListInfo) {
        }

        default void onIcCardListResult(IcCardInfo icCardInfo) {
        }

    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<List<QueryAddLockInfo>>> queryAddLock(RequestBody requestBody);

        Observable<BaseResponse<List<PswListInfo>>> getKeyPwdList(RequestBody body);

        Observable<BaseResponse<IcCardInfo>> getICCardList(RequestBody body);

        /**
         * This and the six requests after it return only a String payload, so add, delete, relate
         * and clear calls hand back no entity.
         */
        Observable<BaseResponse<String>> addKeyPwd(RequestBody requestBody);

        Observable<BaseResponse<String>> addLock(RequestBody requestBody);

        Observable<BaseResponse<String>> deleteKeyPwd(RequestBody requestBody);

        /**
         * Matches RoomContract.Model.lockRelateRoom exactly.
         */
        Observable<BaseResponse<String>> lockRelateRoom(RequestBody requestBody);

        Observable<BaseResponse<String>> addICCard(RequestBody requestBody);

        Observable<BaseResponse<String>> deleteICCard(RequestBody requestBody);

        Observable<BaseResponse<String>> clearICCard(RequestBody requestBody);
    }
}
