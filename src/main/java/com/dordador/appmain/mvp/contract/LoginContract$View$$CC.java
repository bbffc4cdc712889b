package com.dordador.appmain.mvp.contract;

import com.dordador.appmain.mvp.model.entity.CodeInfo;
import com.dordador.appmain.mvp.model.entity.LoginInfo;
import com.dordador.appmain.mvp.model.entity.SystemInfo;

/**
 * Static no-op counterparts of LoginContract.View's defaults, with the view passed as _this. Keep
 * them in step with the interface.
 */
public abstract class LoginContract$View$$CC {
    public static void loginResult(LoginContract.View _this, LoginInfo loginInfo) {
    }

    public static void onResultCode(LoginContract.View _this, CodeInfo codeInfo) {
    }

    public static void onSystemInfo(LoginContract.View _this, SystemInfo systemInfo) {
    }
}
