/* Stand-in for MVPArms 2.5.0's com.jess.arms.http.GlobalHttpHandler (library not served by any registry):
 * written from this project's callers. */
package com.jess.arms.http;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sees every request before it is sent and every response (with its body as a string) before Retrofit parses
 * it. Called by RequestInterceptor on OkHttp's thread.
 */
public interface GlobalHttpHandler {
    @NonNull
    Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response);

    @NonNull
    Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request);
}
