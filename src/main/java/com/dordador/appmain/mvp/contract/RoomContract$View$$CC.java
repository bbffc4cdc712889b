package com.dordador.appmain.mvp.contract;

import com.dordador.appmain.mvp.model.entity.PeopleInfo;
import com.dordador.appmain.mvp.model.entity.RoomDetailInfo;

import java.util.List;

/**
 * Static no-op counterparts of RoomContract.View's defaults, with the view passed as _this. The
 * list parameter is raw.
 */
public abstract class RoomContract$View$$CC {
    public static void getRoomListResult(RoomContract.View _this, List listInfo) {
    }

    public static void onDeleteSuccess(RoomContract.View _this, String msg) {
    }

    public static void onManageSuccess(RoomContract.View _this, String msg) {
    }

    public static void onPeopleInfoResult(RoomContract.View _this, PeopleInfo info) {
    }

    public static void onRoomDetailResult(RoomContract.View _this, RoomDetailInfo roomDetailInfo) {
    }
}
