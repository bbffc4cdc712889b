package com.dordador.appmain.mvp.contract;

import com.dordador.appmain.mvp.model.entity.RecordInfo;
import com.dordador.appmain.mvp.model.entity.UserInfo;

/**
 * Static no-op counterparts of UserContract.View's defaults, with the view passed as _this.
 */
public abstract class UserContract$View$$CC {
    public static void onRecordListResult(UserContract.View _this, RecordInfo recordInfo) {
    }

    public static void onUserIndexResult(UserContract.View _this, UserInfo userInfo) {
    }
}
