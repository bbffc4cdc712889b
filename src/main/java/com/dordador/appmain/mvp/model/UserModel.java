/*
 * Supplies the user screen with two calls, the user index and the record info. Each passes its
 * RequestBody to CommonService and returns the Observable unchanged. The class keeps no state.
 */
package com.dordador.appmain.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dordador.appmain.mvp.contract.UserContract;
import com.dordador.appmain.mvp.model.api.service.CommonService;
import com.dordador.appmain.mvp.model.entity.BaseResponse;
import com.dordador.appmain.mvp.model.entity.RecordInfo;
import com.dordador.appmain.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;


public class UserModel extends BaseModel implements UserContract.Model {
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<UserInfo>> userIndex(RequestBody requestBody) {
        // The UserInfo is delivered as the server returns it, and any error appears only when the
        // caller subscribes.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userIndex(requestBody);
    }

    @Override
    public Observable<BaseResponse<RecordInfo>> recordInfo(RequestBody requestBody) {
        // This is independent of userIndex, so the two may be requested in either order or in
        // parallel.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).recordInfo(requestBody);
    }
}
