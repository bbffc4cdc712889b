/*
 * Stores and reads the settings of an ID card detection run through static calls on one private
 * SharedPreferences file, so any caller with a Context sees what the others wrote. Each setter
 * writes with apply, which updates the in-memory values at once and saves to disk in the
 * background. A get right after a set therefore returns the new value. Each getter supplies its
 * own default when nothing has been written, and one key is created on first read.
 */
package com.megvii.faceidiol.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Settings of a detection run, kept in the SDK's SharedPreferences. captureImage is both the card
 * side shown on the loading screen and the detect mode (0 both sides, 1 front, 2 back), and the
 * bizToken is the request id sent with the OCR request.
 */
public class CardSettings {
    /**
     * File name shared by every accessor; changing it drops all saved settings.
     */
    private static final String PREFS = "megvii_idcard_settings";
    private static final String KEY_BIZ_TOKEN = "biz_token";
    private static final String KEY_BIZ_NO = "biz_no";
    private static final String KEY_CAPTURE_IMAGE = "capture_image";
    private static final String KEY_PORTRAIT = "portrait";
    private static final String KEY_IGNORE_HIGHLIGHT = "ignore_highlight";
    private static final String KEY_IGNORE_SHADOW = "ignore_shadow";
    private static final String KEY_CLEAR = "clear_threshold";
    private static final String KEY_CONFIDENCE = "confidence";
    private static final String KEY_INBOUND = "inbound_threshold";
    private static final String KEY_CONTEXT = "context_key";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setBizToken(Context context, String bizToken) {
        prefs(context).edit().putString(KEY_BIZ_TOKEN, bizToken).apply();
    }

    public static void setBizNo(Context context, String bizNo) {
        prefs(context).edit().putString(KEY_BIZ_NO, bizNo).apply();
    }

    public static void setCaptureImage(Context context, int captureImage) {
        prefs(context).edit().putInt(KEY_CAPTURE_IMAGE, captureImage).apply();
    }

    public static void setScreenDirection(Context context, boolean portrait) {
        prefs(context).edit().putBoolean(KEY_PORTRAIT, portrait).apply();
    }

    public static void setIgnoreHighlight(Context context, boolean ignore) {
        prefs(context).edit().putBoolean(KEY_IGNORE_HIGHLIGHT, ignore).apply();
    }

    public static void setIgnoreShadow(Context context, boolean ignore) {
        prefs(context).edit().putBoolean(KEY_IGNORE_SHADOW, ignore).apply();
    }

    public static void setClearThreshold(Context context, float threshold) {
        prefs(context).edit().putFloat(KEY_CLEAR, threshold).apply();
    }

    public static void setConfidence(Context context, float confidence) {
        prefs(context).edit().putFloat(KEY_CONFIDENCE, confidence).apply();
    }

    public static void setInboundThreshold(Context context, float threshold) {
        prefs(context).edit().putFloat(KEY_INBOUND, threshold).apply();
    }

    public static String getBizNo(Context context) {
        // Empty string until setBizNo is called.
        return prefs(context).getString(KEY_BIZ_NO, "");
    }

    public static String getRequestId(Context context) {
        return prefs(context).getString(KEY_BIZ_TOKEN, "");
    }

    public static int getCardSide(Context context) {
        // With nothing stored, both this getter and getDetectMode return 0.
        return prefs(context).getInt(KEY_CAPTURE_IMAGE, 0);
    }

    public static int getDetectMode(Context context) {
        return prefs(context).getInt(KEY_CAPTURE_IMAGE, 0);
    }

    public static boolean isPortrait(Context context) {
        // Portrait unless setScreenDirection stored false.
        return prefs(context).getBoolean(KEY_PORTRAIT, true);
    }

    public static boolean isIgnoreHighlight(Context context) {
        return prefs(context).getBoolean(KEY_IGNORE_HIGHLIGHT, false);
    }

    public static boolean isIgnoreShadow(Context context) {
        return prefs(context).getBoolean(KEY_IGNORE_SHADOW, false);
    }

    public static float isClear(Context context) {
        // Returns the stored threshold, or 0.5 when none was set; the two getters below use the
        // same default.
        return prefs(context).getFloat(KEY_CLEAR, 0.5f);
    }

    public static float isInBound(Context context) {
        return prefs(context).getFloat(KEY_INBOUND, 0.5f);
    }

    public static float isIdcard(Context context) {
        return prefs(context).getFloat(KEY_CONFIDENCE, 0.5f);
    }

    /**
     * A key for this installation, made on first use and kept afterwards.
     */
    public static String getContextKey(Context context) {
        SharedPreferences prefs = prefs(context);
        String key = prefs.getString(KEY_CONTEXT, null);
        // Only the first call on an installation gets here; later calls read back the stored UUID
        // until the app's data is cleared.
        if (key == null) {
            key = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_CONTEXT, key).apply();
        }
        return key;
    }

    /**
     * The context the SDK runs under, which is this installation's context key.
     */
    public static String getSdkContext(Context context) {
        return getContextKey(context);
    }
}
