package com.megvii.faceidiol.sdk.listener;

import org.json.JSONObject;

/**
 * Result of a JSON request; failures are reported as in RequestCallBackListener.
 */
public interface JsonRequestCallBackListener {
    void onSuccess(JSONObject response);

    void onFailure(int errorCode, byte[] errorResponse);
}
