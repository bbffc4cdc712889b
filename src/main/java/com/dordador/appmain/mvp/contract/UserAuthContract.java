/*
 * Declares the user-authentication MVP contract. It has three Model requests that each take a
 * RequestBody, and two empty default View callbacks typed for the UserAuthInfo and IdcardInfo
 * payloads.
 */
package com.dordador.appmain.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dordador.appmain.mvp.model.entity.BaseResponse;
import com.dordador.appmain.mvp.model.entity.IdcardInfo;
import com.dordador.appmain.mvp.model.entity.UserAuthInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface UserAuthContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        default void onUserAuthInfoResult(UserAuthInfo userAuthInfo) {
        }

        ;

        default void onIdcardInfoResult(IdcardInfo idcardInfo) {
        }

        ;
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<IdcardInfo>> idcardInfo(RequestBody requestBody);

        /**
         * realName returns only a String, and the View declares no callback typed for it.
         */
        Observable<BaseResponse<String>> realName(RequestBody requestBody);

        Observable<BaseResponse<UserAuthInfo>> userAuthInfo(RequestBody requestBody);

    }
}
