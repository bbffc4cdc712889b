package com.dordador.appmain.mvp.contract;

import com.dordador.appmain.mvp.model.entity.IcCardInfo;

import java.util.List;

/**
 * Static no-op counterparts of LockContract.View's defaults, with the view passed as _this. The
 * list parameters are raw, so they carry no element type.
 */
public abstract class LockContract$View$$CC {
    public static void onIcCardListResult(LockContract.View _this, IcCardInfo icCardInfo) {
    }

    public static void onPswListResult(LockContract.View _this, List pswListInfo) {
    }

    public static void onQueryAddLockResult(LockContract.View _this, List lockList) {
    }
}
