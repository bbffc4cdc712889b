package com.megvii.faceidiol.sdk.listener;

/**
 * Result of a string request. onFailure gets the HTTP status and body, or -1 with
 * "timeout exception" when no reply came.
 */
public interface RequestCallBackListener {
    void onSuccess(String response);

    void onFailure(int errorCode, byte[] errorResponse);
}
