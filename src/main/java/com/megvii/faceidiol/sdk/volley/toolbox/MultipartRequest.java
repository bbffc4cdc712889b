/*
 * A Volley POST that sends MultipartParams as a multipart/form-data body and hands the reply text
 * to a Response.Listener. setMultipartParams must be called before the request is queued, because
 * getBody reads it.
 */
package com.megvii.faceidiol.sdk.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * A POST whose body is multipart/form-data built from MultipartParams. The reply is delivered as
 * a String decoded with the charset of its headers.
 */
public class MultipartRequest extends Request<String> {
    private final Response.Listener<String> listener;
    /**
     * Random per request, so it is very unlikely to appear inside part contents.
     * getBodyContentType and getBody use this same value, which lets the server split the parts.
     */
    private final String boundary = "----MultipartBoundary" + UUID.randomUUID().toString().replace("-", "");
    private MultipartParams multipartParams;

    public MultipartRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        // A POST reply is never served from the cache.
        setShouldCache(false);
    }

    public void setMultipartParams(MultipartParams multipartParams) {
        this.multipartParams = multipartParams;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        return multipartParams.toBody(boundary);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // parseCharset falls back to ISO-8859-1 when the Content-Type header names no charset.
            // An unsupported charset name falls back to the platform default below.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // Volley calls this on its delivery thread, which by default is the main thread.
        listener.onResponse(response);
    }
}
