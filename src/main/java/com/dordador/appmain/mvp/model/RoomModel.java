/*
 * Passes room and household requests to CommonService: listing rooms, room details, managing and
 * deleting house authorisations, adding and removing house users, looking up users by house
 * number, and linking a lock to a room. Each method gets the service from the repository manager
 * and returns its Observable with nothing added. No state is shared between methods, so a caller
 * that needs fresh data after a change must subscribe to the list or detail call again.
 */
package com.dordador.appmain.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dordador.appmain.mvp.contract.RoomContract;
import com.dordador.appmain.mvp.model.api.service.CommonService;
import com.dordador.appmain.mvp.model.entity.BaseResponse;
import com.dordador.appmain.mvp.model.entity.PeopleInfo;
import com.dordador.appmain.mvp.model.entity.RoomDetailInfo;
import com.dordador.appmain.mvp.model.entity.RoomListInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;


public class RoomModel extends BaseModel implements RoomContract.Model {
    public RoomModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<List<RoomListInfo>>> getRoomList(RequestBody requestBody) {
        // This is the same endpoint as HomeModel.getRoomList, and it returns the same
        // List<RoomListInfo>.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRoomList(requestBody);
    }

    @Override
    public Observable<BaseResponse<RoomDetailInfo>> getRoomDetail(RequestBody requestBody) {
        // One room's data arrives as a single RoomDetailInfo object, not a list.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRoomDetail(requestBody);
    }

    @Override
    public Observable<BaseResponse<String>> deleteHouseAuth(RequestBody requestBody) {
        // The String payload in BaseResponse is the only result, so callers check the wrapper to
        // learn the outcome.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteHouseAuth(requestBody);
    }

    @Override
    public Observable<BaseResponse<String>> manageHouseAuth(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).manageHouseAuth(requestBody);
    }

    @Override
    public Observable<BaseResponse<String>> addHouseUser(RequestBody requestBody) {
        // addHouseUser and deleteHouseUser take bodies in the same form; the method names alone
        // decide which endpoint is called.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addHouseUser(requestBody);
    }

    @Override
    public Observable<BaseResponse<String>> deleteHouseUser(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteHouseUser(requestBody);
    }

    @Override
    public Observable<BaseResponse<PeopleInfo>> queryUserByHouseNo(RequestBody requestBody) {
        // This returns one PeopleInfo object for the body's contents, passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).queryUserByHouseNo(requestBody);
    }

    @Override
    public Observable<BaseResponse<String>> lockRelateRoom(RequestBody requestBody) {
        // This duplicates LockModel.lockRelateRoom so the room screen can link a lock without
        // depending on the lock model.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).lockRelateRoom(requestBody);
    }

}
