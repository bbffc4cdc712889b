/*
 * Passes the home screen's server requests through to the network layer. Each method takes a
 * prepared RequestBody, gets the CommonService proxy from the repository manager, and returns that
 * service's Observable unchanged. No state is kept between calls, so the calls can run in any
 * order. Subscribing, threading and reading the BaseResponse are left to the caller.
 */
package com.dordador.appmain.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dordador.appmain.mvp.contract.HomeContract;
import com.dordador.appmain.mvp.model.api.service.CommonService;
import com.dordador.appmain.mvp.model.entity.BaseResponse;
import com.dordador.appmain.mvp.model.entity.HomeInfo;
import com.dordador.appmain.mvp.model.entity.LockInfo;
import com.dordador.appmain.mvp.model.entity.RoomListInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;


public class HomeModel extends BaseModel implements HomeContract.Model {
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<HomeInfo>> homeIndex(RequestBody requestBody) {
        // The body goes through unchecked, so its contents are set entirely by the caller and
        // CommonService; the HomeInfo arrives wrapped in BaseResponse.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).homeIndex(requestBody);
    }

    @Override
    public Observable<BaseResponse<String>> checkIn(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkIn(requestBody);
    }

    @Override
    public Observable<BaseResponse<LockInfo>> openLockRequest(RequestBody requestBody) {
        // Nothing here inspects or retries the response, so any lock reply reaches the subscriber
        // as CommonService delivers it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).openLockRequest(requestBody);
            }

    @Override
    public Observable<BaseResponse<List<RoomListInfo>>> getRoomList(RequestBody requestBody) {
        // This is the same CommonService call that RoomModel.getRoomList makes, so both screens
        // get the same list type for the same body.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRoomList(requestBody);
    }

    @Override
    public Observable<BaseResponse<String>> uploadFaceFile(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFaceFile(requestBody);
    }
}
