/*
 * Turns any failed request's Throwable into a short Chinese message shown in a snackbar, after
 * logging the raw message as a warning under the "Catch-Error" tag. The exception type picks the
 * message, and HTTP errors are split further by status code in convertStatusCode.
 */
package com.dordador.appmain.app;

import android.content.Context;
import android.net.ParseException;

import timber.log.Timber;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * ================================================
 * 展示 {@link ResponseErrorListener} 的用法
 * ================================================
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t.getMessage());
        // This text is shown for any Throwable not matched below, such as an
        // IllegalStateException.
        String msg = "未知错误";
        if (t instanceof UnknownHostException) {
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            // Only status codes 500, 404, 403 and 307 get fixed texts.
            msg = convertStatusCode(httpException);
        } else if (t instanceof JsonParseException ||
                t instanceof ParseException ||
                t instanceof JSONException ||
                t instanceof JsonIOException) {
            msg = "数据解析错误";
        }

        com.jess.arms.utils.ArmsUtils.snackbarText(msg);
    }

    private String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            // Any other code shows Retrofit's HTTP reason phrase, so a 401 response shows whatever
            // phrase the server sent, for example "Unauthorized".
            msg = httpException.message();
        }
        return msg;
    }
}
