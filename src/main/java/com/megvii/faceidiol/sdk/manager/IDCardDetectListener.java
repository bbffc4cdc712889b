package com.megvii.faceidiol.sdk.manager;

/**
 * Receives the outcome of a detection run, on the main thread.
 */
public interface IDCardDetectListener {
    void onIdCardDetectFinish(IDCardResult result);
}
