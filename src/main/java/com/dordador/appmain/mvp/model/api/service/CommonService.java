/*
 * Describes the backend's HTTP endpoints for Retrofit, with paths resolved against the client's
 * base URL. Each method returns an RxJava Observable that sends its request when subscribed and
 * emits the parsed BaseResponse envelope. Callers build the RequestBody themselves; the home tab,
 * for example, fills a TreeMap of fields and converts it with createRequestBody. The envelope's
 * code still has to be checked with isSuccess before its data is used.
 */
package com.dordador.appmain.mvp.model.api.service;

import com.dordador.appmain.mvp.model.entity.BaseResponse;
import com.dordador.appmain.mvp.model.entity.CodeInfo;
import com.dordador.appmain.mvp.model.entity.HomeInfo;
import com.dordador.appmain.mvp.model.entity.IcCardInfo;
import com.dordador.appmain.mvp.model.entity.IdcardInfo;
import com.dordador.appmain.mvp.model.entity.LockInfo;
import com.dordador.appmain.mvp.model.entity.LoginInfo;
import com.dordador.appmain.mvp.model.entity.PeopleInfo;
import com.dordador.appmain.mvp.model.entity.PswListInfo;
import com.dordador.appmain.mvp.model.entity.QueryAddLockInfo;
import com.dordador.appmain.mvp.model.entity.RecordInfo;
import com.dordador.appmain.mvp.model.entity.RoomDetailInfo;
import com.dordador.appmain.mvp.model.entity.RoomListInfo;
import com.dordador.appmain.mvp.model.entity.SystemInfo;
import com.dordador.appmain.mvp.model.entity.UserAuthInfo;
import com.dordador.appmain.mvp.model.entity.UserInfo;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The app's backend API. Every call posts a JSON body to api/<method name> and answers the
 * {code, message, data} envelope; only initSystem is a GET without a body.
 */
public interface CommonService {

    /**
     * Takes no parameters, so it can run before any request map has been built.
     */
    @GET("api/initSystem")
    Observable<BaseResponse<SystemInfo>> initSystem();

    /**
     * Its HomeInfo answer drives the home tab; a null orderNo in it means there is no current
     * stay.
     */
    @POST("api/homeIndex")
    Observable<BaseResponse<HomeInfo>> homeIndex(@Body RequestBody body);

    /**
     * The LockInfo answer carries lockData and lockMac, which the home tab hands to
     * LockBusiness.showLockDialog together with the landlord phone.
     */
    @POST("api/openLockRequest")
    Observable<BaseResponse<LockInfo>> openLockRequest(@Body RequestBody body);

    @POST("api/checkIn")
    Observable<BaseResponse<String>> checkIn(@Body RequestBody body);

    /**
     * Only records a face URL on the server; the photo itself is uploaded beforehand by
     * UploadHelper, and its URL goes into the body.
     */
    @POST("api/uploadFaceFile")
    Observable<BaseResponse<String>> uploadFaceFile(@Body RequestBody body);

    /**
     * Unlike most calls, data here is a list, one entry per house.
     */
    @POST("api/getRoomList")
    Observable<BaseResponse<List<RoomListInfo>>> getRoomList(@Body RequestBody body);

    @POST("api/getRoomDetail")
    Observable<BaseResponse<RoomDetailInfo>> getRoomDetail(@Body RequestBody body);

    @POST("api/queryUserByHouseNo")
    Observable<BaseResponse<PeopleInfo>> queryUserByHouseNo(@Body RequestBody body);

    @POST("api/addHouseUser")
    Observable<BaseResponse<String>> addHouseUser(@Body RequestBody body);

    @POST("api/deleteHouseUser")
    Observable<BaseResponse<String>> deleteHouseUser(@Body RequestBody body);

    @POST("api/deleteHouseAuth")
    Observable<BaseResponse<String>> deleteHouseAuth(@Body RequestBody body);

    @POST("api/manageHouseAuth")
    Observable<BaseResponse<String>> manageHouseAuth(@Body RequestBody body);

    @POST("api/lockRelateRoom")
    Observable<BaseResponse<String>> lockRelateRoom(@Body RequestBody body);

    /**
     * Also answers with a list, one entry per lock of the admin.
     */
    @POST("api/queryAddLock")
    Observable<BaseResponse<List<QueryAddLockInfo>>> queryAddLock(@Body RequestBody body);

    @POST("api/addLock")
    Observable<BaseResponse<String>> addLock(@Body RequestBody body);

    @POST("api/getKeyPwdList")
    Observable<BaseResponse<List<PswListInfo>>> getKeyPwdList(@Body RequestBody body);

    @POST("api/addKeyPwd")
    Observable<BaseResponse<String>> addKeyPwd(@Body RequestBody body);

    @POST("api/deleteKeyPwd")
    Observable<BaseResponse<String>> deleteKeyPwd(@Body RequestBody body);

    /**
     * Answers with a single IcCardInfo holding the lock's SDK data beside the card list, not a
     * bare list.
     */
    @POST("api/getICCardList")
    Observable<BaseResponse<IcCardInfo>> getICCardList(@Body RequestBody body);

    @POST("api/addICCard")
    Observable<BaseResponse<String>> addICCard(@Body RequestBody body);

    @POST("api/deleteICCard")
    Observable<BaseResponse<String>> deleteICCard(@Body RequestBody body);

    @POST("api/clearICCard")
    Observable<BaseResponse<String>> clearICCard(@Body RequestBody body);

    @POST("api/sendSms")
    Observable<BaseResponse<CodeInfo>> sendSms(@Body RequestBody body);

    /**
     * The answer carries the auth token and the roleType that separates admins from tenants.
     */
    @POST("api/login")
    Observable<BaseResponse<LoginInfo>> login(@Body RequestBody body);

    @POST("api/userAuthInfo")
    Observable<BaseResponse<UserAuthInfo>> userAuthInfo(@Body RequestBody body);

    @POST("api/idcardInfo")
    Observable<BaseResponse<IdcardInfo>> idcardInfo(@Body RequestBody body);

    @POST("api/realName")
    Observable<BaseResponse<String>> realName(@Body RequestBody body);

    @POST("api/userIndex")
    Observable<BaseResponse<UserInfo>> userIndex(@Body RequestBody body);

    @POST("api/recordInfo")
    Observable<BaseResponse<RecordInfo>> recordInfo(@Body RequestBody body);
}
