/*
 * Declares the room MVP contract. View has five empty default callbacks. Model has eight requests
 * that each take a RequestBody: three return room detail, room list or PeopleInfo data, and five
 * return only a String inside the BaseResponse.
 */
package com.dordador.appmain.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dordador.appmain.mvp.model.entity.BaseResponse;
import com.dordador.appmain.mvp.model.entity.PeopleInfo;
import com.dordador.appmain.mvp.model.entity.RoomDetailInfo;
import com.dordador.appmain.mvp.model.entity.RoomListInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface RoomContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        default void onRoomDetailResult(RoomDetailInfo roomDetailInfo) {
        }

        default void getRoomListResult(List<RoomListInfo> listInfo) {
        }

        /**
         * onDeleteSuccess and onManageSuccess receive a plain message String rather than an
         * entity.
         */
        default void onDeleteSuccess(String msg) {
        }

        default void onManageSuccess(String msg) {
        }

        default void onPeopleInfoResult(PeopleInfo info) {
        }
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<RoomDetailInfo>> getRoomDetail(RequestBody requestBody);

        /**
         * Same signature as HomeContract.Model.getRoomList.
         */
        Observable<BaseResponse<List<RoomListInfo>>> getRoomList(RequestBody requestBody);

        Observable<BaseResponse<PeopleInfo>> queryUserByHouseNo(RequestBody requestBody);

        Observable<BaseResponse<String>> addHouseUser(RequestBody requestBody);

        Observable<BaseResponse<String>> deleteHouseUser(RequestBody requestBody);

        Observable<BaseResponse<String>> deleteHouseAuth(RequestBody requestBody);

        Observable<BaseResponse<String>> manageHouseAuth(RequestBody requestBody);

        /**
         * Same signature as LockContract.Model.lockRelateRoom.
         */
        Observable<BaseResponse<String>> lockRelateRoom(RequestBody requestBody);
    }
}
