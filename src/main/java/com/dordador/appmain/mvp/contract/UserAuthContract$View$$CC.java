package com.dordador.appmain.mvp.contract;

import com.dordador.appmain.mvp.model.entity.IdcardInfo;
import com.dordador.appmain.mvp.model.entity.UserAuthInfo;

/**
 * Static no-op counterparts of UserAuthContract.View's defaults, with the view passed as _this.
 */
public abstract class UserAuthContract$View$$CC {
    public static void onIdcardInfoResult(UserAuthContract.View _this, IdcardInfo idcardInfo) {
    }

    public static void onUserAuthInfoResult(UserAuthContract.View _this, UserAuthInfo userAuthInfo) {
    }
}
