/*
 * Builds Volley requests for two server calls, an access grant and an ID card image upload, and
 * hands them to the shared queue in RequestQueueManager. The public methods assemble form or
 * multipart fields and call a private sender, which wraps the caller's listener in Volley success
 * and error callbacks. Each sender maps errors the same way. A server response yields its status
 * code and raw body, and anything else yields code -1 with a fixed message. Volley delivers these
 * callbacks on the main thread by default.
 */
package com.megvii.faceidiol.sdk.http;

import android.content.Context;

import com.megvii.faceidiol.sdk.core.ApiUrls;
import com.megvii.faceidiol.sdk.core.LogUtil;
import com.megvii.faceidiol.sdk.core.RequestQueueManager;
import com.megvii.faceidiol.sdk.listener.JsonRequestCallBackListener;
import com.megvii.faceidiol.sdk.listener.RequestCallBackListener;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.megvii.faceidiol.sdk.volley.toolbox.MultipartParams;
import com.megvii.faceidiol.sdk.volley.toolbox.MultipartRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 联网请求
 */
public class RequestManager {
    /**
     * Socket timeout in milliseconds, which RequestQueueManager applies to each request it queues.
     */
    public static final int TIMEOUT = 10000;
    private static RequestManager instance;

    /**
     * Lazily creates the shared instance. The class keeps no per-instance state, so callers can
     * share one object.
     */
    public static RequestManager getInstance(){
        if(instance == null){
            instance = new RequestManager();
        }
        return instance;
    }

    /**
     * 发起网络请求
     */
    private void sendGetRequest(Context context, String url, final Map<String, String> map, final RequestCallBackListener listener){
        // The URL-only StringRequest constructor issues a GET, and the response body reaches the
        // listener as a string.
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                LogUtil.log("response Suc", s.toString());
                listener.onSuccess(s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // A null error is only logged here and then falls through to the -1 failure below,
                // so the listener is still told.
                if(error == null){
                    LogUtil.log("volleyError","in null");
                }else if(error.networkResponse != null) {
                    LogUtil.log("response Fail", "code: " + error.networkResponse.statusCode + " data: " + new String(error.networkResponse.data));
                    listener.onFailure(error.networkResponse.statusCode, error.networkResponse.data);
                    return;
                }else{
                    LogUtil.log("volleyError","networkResponse in null");
                }
                // Reached when no response exists at all, for example on a timeout or a lost
                // connection. Because -1 is not an HTTP status, callers can tell this case from a
                // server error.
                listener.onFailure(-1, "timeout exception".getBytes());
            }
        });
        RequestQueueManager.getInstance(context).addToRequestQueue(stringRequest);
    }


    /**
     * POSTs reqData as a JSON body and delivers the parsed JSON reply. Errors follow the same
     * three-way mapping as sendGetRequest.
     */
    private void sendJsonRequest(Context context, String url, JSONObject reqData,final JsonRequestCallBackListener listener){
        JsonObjectRequest jsonObjectRequest =null;


            jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, reqData, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    listener.onSuccess(jsonObject);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error == null) {
                        LogUtil.log("volleyError", "in null");
                    } else if (error.networkResponse != null) {
                        listener.onFailure(error.networkResponse.statusCode, error.networkResponse.data);
                        LogUtil.log("response Fail", "code: " + error.networkResponse.statusCode + " data: " + new String(error.networkResponse.data));
                        return;
                    } else {
                        LogUtil.log("volleyError", "networkResponse in null");
                    }
                    listener.onFailure(-1, "timeout exception".getBytes());
                }
            });


        RequestQueueManager.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Uploads the given fields as a multipart form, and the listener receives the response body as
     * a string.
     */
    private void sendMultipartRequest(Context context, String url, MultipartParams multipartParams, Map<String, String> map, final RequestCallBackListener listener){

        MultipartRequest multipartRequest =  new MultipartRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                listener.onSuccess(s);
                LogUtil.log("response Suc:", s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error == null){
                    LogUtil.log("volleyError","in null");
                }else if(error.networkResponse != null){
                    listener.onFailure(error.networkResponse.statusCode, error.networkResponse.data);
                    LogUtil.log("response Fail", "code: "+error.networkResponse.statusCode + " data: " + new String(error.networkResponse.data));
                    return;
                }else{
                    LogUtil.log("volleyError","networkResponse in null");
                }
                listener.onFailure(-1, "timeout exception".getBytes());
            }
        });
        // The fields are set before the request is added, because once it is queued a Volley
        // worker thread may build and send it at any moment.
        multipartRequest.setMultipartParams(multipartParams);
        RequestQueueManager.getInstance(context).addToRequestQueue(multipartRequest);
    }

    /**
     * Form POST. The entries of the map passed as headers are returned from getParams, so Volley
     * encodes them into the URL-encoded request body rather than sending them as HTTP headers.
     * Unlike the senders above, a null listener is allowed and simply gets no callbacks.
     */
    private void sendPostRequest(Context context,String url, final Map<String, String> headers, Map<String, String> params, final RequestCallBackListener listener) {
        // 1 = POST
        StringRequest stringRequest = new StringRequest(1, url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                LogUtil.log("response Suc", s.toString());
                if(listener != null){
                    listener.onSuccess(s);
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error == null){
                    LogUtil.log("volleyError","in null");
                }else if(error.networkResponse != null) {
                    // The return sits outside the null check, so an error with a response never
                    // falls through to the -1 path, whether or not a listener exists.
                    if(listener != null) {
                        listener.onFailure(error.networkResponse.statusCode, error.networkResponse.data);
                        LogUtil.log("response Fail", "code: " + error.networkResponse.statusCode + " data: " + new String(error.networkResponse.data));
                    }
                    return;
                }else{
                    LogUtil.log("volleyError","networkResponse in null");

                }
                if(listener != null){
                    listener.onFailure(-1, "timeout exception".getBytes());
                }
            }
        }) {
            // Volley calls this when it builds the body and joins each entry as key=value with &.
            // For example, {sign=a, bundle_id=b} becomes sign=a&bundle_id=b, in whatever order the
            // HashMap iterates.
            @Override
            protected Map<String, String> getParams() {
                return headers;
            }
        };
        RequestQueueManager.getInstance(context).addToRequestQueue(stringRequest);
    }


    /**
     * Same as sendPostRequest but with the PUT method. The headers map becomes the URL-encoded
     * body, and a null listener is tolerated.
     */
    private void sendPutRequest(Context context,String url, final Map<String, String> headers, Map<String, String> params, final RequestCallBackListener listener) {
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                LogUtil.log("response Suc", s.toString());
                if(listener != null){
                    listener.onSuccess(s);
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error == null){
                    LogUtil.log("volleyError","in null");
                }else if(error.networkResponse != null) {
                    if(listener != null) {
                        listener.onFailure(error.networkResponse.statusCode, error.networkResponse.data);
                        LogUtil.log("response Fail", "code: " + error.networkResponse.statusCode + " data: " + new String(error.networkResponse.data));
                    }
                    return;
                }else{
                    LogUtil.log("volleyError","networkResponse in null");

                }
                if(listener != null){
                    listener.onFailure(-1, "timeout exception".getBytes());
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return headers;
            }
        };
        RequestQueueManager.getInstance(context).addToRequestQueue(stringRequest);
    }



    /**
     * Requests access by POSTing the signature, its version and the auth message as form fields to
     * the grant-access URL, together with the app's package name and a fixed SDK version label.
     * All these fields travel in the headers map, and the empty params map is only passed along.
     */
    public void grantAccess(Context context,String sign, String signVersion, String authMsg, final RequestCallBackListener listener) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("sign", sign);
        headers.put("sign_version", signVersion);
        headers.put("auth_msg", authMsg);
        // bundle_id comes from the calling context, so it is the package name of the running app.
        headers.put("bundle_id", context.getPackageName());
        headers.put("version", "MegIDcardOCR 1.2.1A");
        Map<String, String> params = new HashMap<String, String>();
        sendPostRequest(context, ApiUrls.getGrantAccessUrl(), headers, params, listener);
    }

    /**
     * Uploads one or both sides of an ID card for the given business token. A side passed as null
     * is left out of the form instead of being sent empty. For example, passing only
     * image_frontside sends biz_token, image_frontside, sdk_version and biz_no.
     */
    public void idCardOcr(Context context,String bizToken,String bizNo, byte[] image_frontside,byte[] image_backside, final RequestCallBackListener listener){
        MultipartParams multipartParams = new MultipartParams();
        multipartParams.addString("biz_token",bizToken);
        if(image_frontside != null){
            multipartParams.addBytes("image_frontside",image_frontside);
        }
        if(image_backside != null){
            multipartParams.addBytes("image_backside",image_backside);
        }
        multipartParams.addString("sdk_version","MegIDcardOCR 1.2.1A");
        multipartParams.addString("biz_no",bizNo);
        // The separate map argument is null because every field travels inside multipartParams.
        sendMultipartRequest(context,ApiUrls.getIdCardOcrUrl(),multipartParams,null,listener);
    }

}
