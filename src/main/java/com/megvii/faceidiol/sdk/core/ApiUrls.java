package com.megvii.faceidiol.sdk.core;

/**
 * Server addresses of the SDK. The host is the system property lock.server when set (for example
 * http://127.0.0.1:8080, no trailing slash).
 */
public class ApiUrls {
    // A placeholder host, used when lock.server is not set.
    private static final String DEFAULT_HOST = "https://idcard-api.example.com";

    private static String host() {
        return System.getProperty("lock.server", DEFAULT_HOST);
    }

    public static String getGrantAccessUrl() {
        return host() + "/idcard/grant";
    }

    public static String getIdCardOcrUrl() {
        return host() + "/idcard/ocr";
    }

    /**
     * Where CrashUploader sends events and crash reports.
     */
    public static String getReportUrl() {
        return host() + "/idcard/report";
    }
}
