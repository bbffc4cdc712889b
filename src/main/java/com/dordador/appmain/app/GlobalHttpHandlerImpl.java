/*
 * Hooks every HTTP exchange at two points. Before a request goes out, the stored auth token is
 * attached as a header. After a response arrives, its body is checked for a server code of 300.
 * That code clears the stored login values, opens LoginActivity and toasts the server's message.
 * Both hooks use the Context given at construction, for SpUtils storage and for UI work.
 */
package com.dordador.appmain.app;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.http.GlobalHttpHandler;
import com.dordador.appmain.app.utils.SpUtils;
import com.dordador.appmain.mvp.ui.activity.login.LoginActivity;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ================================================
 * 展示 {@link GlobalHttpHandler} 的用法
 * ================================================
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    /**
     * 返回 code 为 300 时清除登录信息, 跳转到登录页并提示服务器返回的 message
     */
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        // A null or empty body passes through untouched. A body that is not JSON, or has no
        // integer "code", throws JSONException, which is only printed, so the response is still
        // returned as-is.
        if (!TextUtils.isEmpty(httpResult)) {
            try {
                JSONObject jsonObject = new JSONObject(httpResult);
                if (jsonObject.getInt("code") == 300) {
                    // Clearing the token here means the next request is sent with an empty
                    // X-Auth-Token header.
                    SpUtils.put(context, "authToken", "");
                    SpUtils.put(context, "mobile", "");
                    SpUtils.put(context, "deviceId", "");
                    ArmsUtils.startActivity(new Intent(context, LoginActivity.class));
                    AppManager.getAppManager().killAll(LoginActivity.class);
                    // This hook may run off the main thread, so the Toast is posted to the main
                    // looper. The message is read inside run(), and a missing "message" key only
                    // prints the stack trace.
                    new Handler(context.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    return response;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return response;
    }

    /**
     * 每次请求前给 request 添加上 X-Auth-Token 头
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // With no stored token, the default "" is sent. header() replaces any existing
        // X-Auth-Token value rather than adding a second one.
        String authToken = (String) SpUtils.get(context, "authToken", "");
        return chain.request().newBuilder()
                .header("X-Auth-Token", authToken)
                .build();
    }
}
