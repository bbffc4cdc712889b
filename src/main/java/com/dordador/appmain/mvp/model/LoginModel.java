/*
 * Supplies the login flow with its three server calls: sending an SMS code, logging in, and
 * initialising the system. Each method hands the call straight to CommonService from the
 * repository manager and returns its Observable. No state is kept, so chaining, such as waiting
 * for the SMS result before login, belongs to the caller.
 */
package com.dordador.appmain.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dordador.appmain.mvp.contract.LoginContract;
import com.dordador.appmain.mvp.model.api.service.CommonService;
import com.dordador.appmain.mvp.model.entity.BaseResponse;
import com.dordador.appmain.mvp.model.entity.CodeInfo;
import com.dordador.appmain.mvp.model.entity.LoginInfo;
import com.dordador.appmain.mvp.model.entity.SystemInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;


public class LoginModel extends BaseModel implements LoginContract.Model {
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<CodeInfo>> sendSms(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sendSms(requestBody);
    }

    @Override
    public Observable<BaseResponse<LoginInfo>> login(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).login(requestBody);
    }

    @Override
    public Observable<BaseResponse<SystemInfo>> initSystem() {
        // This is the only call here that takes no RequestBody, so it can be subscribed to before
        // any user input exists.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).initSystem();
    }
}
