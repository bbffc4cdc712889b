package com.dordador.appmain.mvp.contract;

import com.dordador.appmain.mvp.model.entity.HomeInfo;
import com.dordador.appmain.mvp.model.entity.LockInfo;

import java.util.List;

/**
 * Static no-op counterparts of HomeContract.View's default methods, with the view passed as _this.
 * Keep these in step with the interface.
 */
public abstract class HomeContract$View$$CC {
    public static void getRoomListResult(HomeContract.View _this, List listInfo) {
    }

    public static void onHomeIndexResult(HomeContract.View _this, HomeInfo homeInfo) {
    }

    public static void onLockInfoResult(HomeContract.View _this, LockInfo lockInfo) {
    }

    public static void showFaceMessage(HomeContract.View _this, String message) {
    }
}
