/* Stand-in for MVPArms 2.5.0's com.jess.arms.http.log.RequestInterceptor (library not served by any registry):
 * written from this project's callers. */
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The framework's OkHttp interceptor: lets the GlobalHttpHandler rewrite each request and see each response body
 * (read with peekBody, so Retrofit can still read it). Logs nothing: the project only sets Level.NONE.
 */
public class RequestInterceptor implements Interceptor {
    private final GlobalHttpHandler mHandler;

    public enum Level {
        NONE
    }

    public RequestInterceptor(GlobalHttpHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = mHandler.onHttpRequestBefore(chain, chain.request());
        Response response = chain.proceed(request);
        return mHandler.onHttpResultResponse(response.peekBody(Long.MAX_VALUE).string(), chain, response);
    }
}
