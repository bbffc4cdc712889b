/*
 * Forwards the identity-verification calls to CommonService: fetching the user's auth info,
 * sending ID card info, and submitting the real-name request. Each method gets the service from
 * the repository manager and returns its Observable unmodified. Nothing is stored here, so the
 * caller decides whether idcardInfo must finish before realName is sent.
 */
package com.dordador.appmain.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dordador.appmain.mvp.contract.UserAuthContract;
import com.dordador.appmain.mvp.model.api.service.CommonService;
import com.dordador.appmain.mvp.model.entity.BaseResponse;
import com.dordador.appmain.mvp.model.entity.IdcardInfo;
import com.dordador.appmain.mvp.model.entity.UserAuthInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;


public class UserAuthModel extends BaseModel implements UserAuthContract.Model {
    public UserAuthModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<UserAuthInfo>> userAuthInfo(RequestBody requestBody) {
        // The UserAuthInfo result comes back inside BaseResponse with no checks made here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userAuthInfo(requestBody);
    }

    @Override
    public Observable<BaseResponse<IdcardInfo>> idcardInfo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).idcardInfo(requestBody);
    }

    @Override
    public Observable<BaseResponse<String>> realName(RequestBody requestBody) {
        // Only a BaseResponse<String> comes back, so success is read from that wrapper by the
        // subscriber.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).realName(requestBody);
    }
}
