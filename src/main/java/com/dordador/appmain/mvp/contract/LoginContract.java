/*
 * Declares the login MVP contract. View has three empty default callbacks for login, system and
 * code results. Model has three requests, each returning an Observable of BaseResponse.
 */
package com.dordador.appmain.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dordador.appmain.mvp.model.entity.BaseResponse;
import com.dordador.appmain.mvp.model.entity.CodeInfo;
import com.dordador.appmain.mvp.model.entity.LoginInfo;
import com.dordador.appmain.mvp.model.entity.SystemInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        default void loginResult(LoginInfo loginInfo) {//use Java 8 default methods：JDK 8.0以上才支持default方法
        }

        ;

        default void onSystemInfo(SystemInfo systemInfo) {
        }

        ;

        default void onResultCode(CodeInfo codeInfo) {
        }

        ;
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<LoginInfo>> login(RequestBody loginBody);

        Observable<BaseResponse<CodeInfo>> sendSms(RequestBody loginBody);

        /**
         * Unlike login and sendSms, initSystem takes no RequestBody.
         */
        Observable<BaseResponse<SystemInfo>> initSystem();
    }
}
