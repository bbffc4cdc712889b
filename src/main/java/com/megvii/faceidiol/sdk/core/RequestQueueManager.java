/*
 * Keeps one process-wide Volley queue built on the application context, so queued requests are not
 * tied to the activity that started them. Every request passes through addToRequestQueue, which
 * replaces its retry policy so each request gets one attempt with the shared timeout.
 */
package com.megvii.faceidiol.sdk.core;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.megvii.faceidiol.sdk.http.RequestManager;

/**
 * 请求队列维护
 */
public class RequestQueueManager {

    private static RequestQueueManager instance;

    private Context appContext;

    private RequestQueue requestQueue;

    private RequestQueueManager(Context context) {
        // Keeping the application context rather than the caller's stops the static instance from
        // holding an activity alive.
        this.appContext = context.getApplicationContext();
        requestQueue = getRequestQueue();
    }


    public static synchronized RequestQueueManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new RequestQueueManager(ctx);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            if (appContext == null) {
                return null;
            }
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        return requestQueue;
    }


    public <T> boolean addToRequestQueue(Request<T> request) {
        if (getRequestQueue() == null) {
            return false;
        }

        // With zero retries, a request that gets no answer within RequestManager.TIMEOUT ms (10 s)
        // goes straight to its error listener instead of being sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(RequestManager.TIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(request);
        return true;
    }

    public void release() {
        if (getRequestQueue() != null) {
            getRequestQueue().cancelAll(appContext.getApplicationContext());
        }
    }
}
