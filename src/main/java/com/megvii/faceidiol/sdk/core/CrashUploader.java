/*
 * Builds JSON report bodies and POSTs each one to the report URL on a new background thread, so
 * callers never block on the network. recordEvent and upload differ only in the fields they add on
 * top of newBody. newBody stamps every body with its type, the bizToken and the package name, all
 * taken from the shared static TokenBuilder, which init must have set first. Sends are independent
 * of each other, with no queue, no retry and no ordering between threads.
 */
package com.megvii.faceidiol.sdk.core;

import com.megvii.faceidiol.sdk.listener.MeLiveCrashUploadListener;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends flow events and crash reports as JSON POSTs to ApiUrls.getReportUrl(), each on its own
 * background thread. init runs (on the grant reply) before any of them.
 */
public class CrashUploader {
    /**
     * Shared by every send. It is null until init runs, and newBody reads it on the caller's
     * thread without a check.
     */
    private static TokenBuilder tokenBuilder;

    public static void init(TokenBuilder builder) {
        tokenBuilder = builder;
    }

    public static void recordEvent(String requestId, String event) {
        post(newEvent(requestId, event), null);
    }

    public static void recordEvent(String requestId, String event, int code, String message) {
        Map<String, Object> body = newEvent(requestId, event);
        body.put("code", code);
        body.put("message", message);
        post(body, null);
    }

    /**
     * listener.onSuccess() is called, on the sending thread, only when the server answers 2xx.
     */
    public static void upload(String reportJson, MeLiveCrashUploadListener listener) {
        Map<String, Object> body = newBody("crash");
        body.put("report", reportJson);
        post(body, listener);
    }

    private static Map<String, Object> newEvent(String requestId, String event) {
        Map<String, Object> body = newBody("event");
        body.put("request_id", requestId);
        body.put("event", event);
        return body;
    }

    private static Map<String, Object> newBody(String type) {
        Map<String, Object> body = new HashMap<>();
        body.put("type", type);
        body.put("biz_token", tokenBuilder.getBizToken());
        body.put("bundle_id", tokenBuilder.getPackageName());
        return body;
    }

    private static void post(Map<String, Object> fields, final MeLiveCrashUploadListener listener) {
        // The body string is built on the calling thread before the worker starts, so the thread
        // only sees this finished string.
        final String body = new JSONObject(fields).toString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(ApiUrls.getReportUrl()).openConnection();
                    // Connecting and reading each give up after 10 s, which surfaces as an
                    // IOException and is logged below.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(body.getBytes("UTF-8"));
                    out.close();
                    // Reading the status completes the exchange. Only a 2xx status reaches the
                    // listener; any other status is just logged and the listener is never told.
                    int status = connection.getResponseCode();
                    if (status >= 200 && status < 300) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    } else {
                        LogUtil.log("CrashUploader", "report refused: " + status);
                    }
                } catch (IOException e) {
                    // Failures are only logged; nothing is retried and the caller gets no
                    // callback.
                    LogUtil.log("CrashUploader", "report not sent: " + e);
                } finally {
                    // Disconnects on every path; connection stays null only when opening the
                    // connection failed.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
