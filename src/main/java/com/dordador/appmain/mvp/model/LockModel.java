/*
 * Forwards lock-related requests to CommonService: linking a lock to a room, the IC card
 * operations, the key password operations, and adding or looking up locks. Each method fetches the
 * service from the repository manager and returns its Observable as-is. The class keeps no state
 * of its own, so a caller that needs an order, such as adding a card and then reloading the list,
 * must chain the Observables itself.
 */
package com.dordador.appmain.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dordador.appmain.mvp.contract.LockContract;
import com.dordador.appmain.mvp.model.api.service.CommonService;
import com.dordador.appmain.mvp.model.entity.BaseResponse;
import com.dordador.appmain.mvp.model.entity.IcCardInfo;
import com.dordador.appmain.mvp.model.entity.PswListInfo;
import com.dordador.appmain.mvp.model.entity.QueryAddLockInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;


public class LockModel extends BaseModel implements LockContract.Model {
    public LockModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<String>> lockRelateRoom(RequestBody requestBody) {
        // This is the same CommonService method that RoomModel.lockRelateRoom calls, so a change
        // to the endpoint's body or reply affects both screens.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).lockRelateRoom(requestBody);
    }

    @Override
    public Observable<BaseResponse<IcCardInfo>> getICCardList(RequestBody requestBody) {
        // The card list comes back as one IcCardInfo object rather than a List, unlike
        // getKeyPwdList below.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getICCardList(requestBody);
    }

    @Override
    public Observable<BaseResponse<String>> deleteICCard(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteICCard(requestBody);

    }

    @Override
    public Observable<BaseResponse<String>> clearICCard(RequestBody requestBody) {
        // This takes the same kind of RequestBody as deleteICCard; what the server does with it is
        // fixed by CommonService and the body's contents, not here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).clearICCard(requestBody);
    }

    @Override
    public Observable<BaseResponse<String>> addICCard(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addICCard(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<PswListInfo>>> getKeyPwdList(RequestBody requestBody) {
        // The password list arrives as List<PswListInfo> inside BaseResponse; this method does not
        // touch it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getKeyPwdList(requestBody);
    }

    @Override
    public Observable<BaseResponse<String>> deleteKeyPwd(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteKeyPwd(requestBody);
    }

    @Override
    public Observable<BaseResponse<String>> addKeyPwd(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addKeyPwd(requestBody);
    }

    @Override
    public Observable<BaseResponse<String>> addLock(RequestBody requestBody) {
        // Like the other add and delete calls here, the result is a BaseResponse<String>, so
        // callers judge success from that wrapper.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addLock(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<QueryAddLockInfo>>> queryAddLock(RequestBody requestBody) {
        // This returns a list of QueryAddLockInfo entries for the given body, passed through
        // unfiltered.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).queryAddLock(requestBody);
    }

}
