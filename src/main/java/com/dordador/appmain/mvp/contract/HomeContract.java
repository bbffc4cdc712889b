/*
 * Declares the home screen's MVP contract. The View side holds callbacks the screen may override.
 * The Model side holds requests that each take an OkHttp RequestBody and emit a
 * BaseResponse-wrapped payload through an RxJava Observable.
 */
package com.dordador.appmain.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dordador.appmain.mvp.model.entity.BaseResponse;
import com.dordador.appmain.mvp.model.entity.HomeInfo;
import com.dordador.appmain.mvp.model.entity.LockInfo;
import com.dordador.appmain.mvp.model.entity.RoomListInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Every View method has an empty default body, so an implementer overrides only the
         * results it uses.
         */
        default void onHomeIndexResult(HomeInfo homeInfo) {
        }

        default void onLockInfoResult(LockInfo lockInfo) {
        }

        ;

        default void getRoomListResult(List<RoomListInfo> listInfo) {
        }

        ;

        default void showFaceMessage(String message) {
        }
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<HomeInfo>> homeIndex(RequestBody requestBody);

        Observable<BaseResponse<LockInfo>> openLockRequest(RequestBody requestBody);

        /**
         * Same signature as RoomContract.Model.getRoomList.
         */
        Observable<BaseResponse<List<RoomListInfo>>> getRoomList(RequestBody requestBody);

        /**
         * checkIn and uploadFaceFile carry only a String payload in their response.
         */
        Observable<BaseResponse<String>> checkIn(RequestBody requestBody);

        Observable<BaseResponse<String>> uploadFaceFile(RequestBody body);
    }
}
