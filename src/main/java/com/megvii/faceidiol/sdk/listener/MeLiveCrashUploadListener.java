package com.megvii.faceidiol.sdk.listener;

/**
 * Told when a crash report has reached the server; not called when the upload fails.
 */
public interface MeLiveCrashUploadListener {
    void onSuccess();
}
