/*
 * Declares the user MVP contract. It has two Model requests, each taking a RequestBody and
 * returning UserInfo or RecordInfo inside a BaseResponse, and two empty default View callbacks
 * typed for those same payloads.
 */
package com.dordador.appmain.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dordador.appmain.mvp.model.entity.BaseResponse;
import com.dordador.appmain.mvp.model.entity.RecordInfo;
import com.dordador.appmain.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface UserContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        default void onUserIndexResult(UserInfo userInfo) {
        }

        ;

        default void onRecordListResult(RecordInfo recordInfo) {
        }

        ;
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<UserInfo>> userIndex(RequestBody requestBody);

        Observable<BaseResponse<RecordInfo>> recordInfo(RequestBody requestBody);
    }
}
