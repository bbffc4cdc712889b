/* Stand-in for MVPArms 2.5.0's com.jess.arms.http.log.RequestInterceptor (library not served by any registry):
 * written from this project's callers. */
package com.jess.arms.http.log;

import android.support.annotation.Nullable;
import android.util.Log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The framework's OkHttp interceptor: lets the GlobalHttpHandler rewrite each request and see each response body
 * (read with peekBody, so Retrofit can still read it), and logs as the configured Level asks.
 */
public class RequestInterceptor implements Interceptor {
    private static final String TAG = "RequestInterceptor";
    private final GlobalHttpHandler mHandler;
    private final Level printLevel;

    public enum Level {
        NONE,
        REQUEST,
        RESPONSE,
        ALL
    }

    public RequestInterceptor(@Nullable GlobalHttpHandler handler, @Nullable Level printLevel) {
        this.mHandler = handler;
        this.printLevel = printLevel == null ? Level.ALL : printLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        if (printLevel == Level.REQUEST || printLevel == Level.ALL) {
            Log.d(TAG, "--> " + request.method() + " " + request.url());
        }
        Response response = chain.proceed(request);
        boolean logResponse = printLevel == Level.RESPONSE || printLevel == Level.ALL;
        if (mHandler == null && !logResponse) {
            return response;
        }
        String body = response.peekBody(Long.MAX_VALUE).string();
        if (logResponse) {
            Log.d(TAG, "<-- " + response.code() + " " + request.url() + " " + body);
        }
        return mHandler == null ? response : mHandler.onHttpResultResponse(body, chain, response);
    }
}
