/*
 * Holds the bizToken of the current flow and reports the host app's package name.
 */
package com.megvii.faceidiol.sdk.core;

import android.content.Context;

/**
 * Carries the bizToken (and the app it belongs to) for CrashUploader.
 */
public class TokenBuilder {
    private final Context context;
    private String bizToken = "";

    public TokenBuilder(Context context) {
        // Keeping the application context means holding this object does not keep an activity
        // alive.
        this.context = context.getApplicationContext();
    }

    public TokenBuilder setBizToken(String bizToken) {
        this.bizToken = bizToken;
        return this;
    }

    public String getBizToken() {
        return bizToken;
    }

    public String getPackageName() {
        return context.getPackageName();
    }
}
