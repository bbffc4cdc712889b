package com.megvii.faceidiol.sdk.core;

import com.megvii.faceidiol.sdk.listener.MeLiveCrashUploadListener;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends flow events and crash reports as JSON POSTs to ApiUrls.getReportUrl(), each on its own
 * background thread. Before init the token sent is empty.
 */
public class CrashUploader {
    private static TokenBuilder tokenBuilder;

    public static void init(TokenBuilder builder) {
        tokenBuilder = builder;
    }

    public static void recordEvent(String requestId, String event) {
        JSONObject body = newBody("event");
        try {
            body.put("request_id", requestId);
            body.put("event", event);
        } catch (JSONException ignored) {
        }
        post(body.toString(), null);
    }

    public static void recordEvent(String requestId, String event, int code, String message) {
        JSONObject body = newBody("event");
        try {
            body.put("request_id", requestId);
            body.put("event", event);
            body.put("code", code);
            body.put("message", message);
        } catch (JSONException ignored) {
        }
        post(body.toString(), null);
    }

    /**
     * listener.onSuccess() is called, on the sending thread, only when the server answers 2xx.
     */
    public static void upload(String reportJson, MeLiveCrashUploadListener listener) {
        JSONObject body = newBody("crash");
        try {
            body.put("report", reportJson);
        } catch (JSONException ignored) {
        }
        post(body.toString(), listener);
    }

    private static JSONObject newBody(String type) {
        JSONObject body = new JSONObject();
        TokenBuilder builder = tokenBuilder;
        try {
            body.put("type", type);
            body.put("biz_token", builder == null ? "" : builder.getBizToken());
            body.put("bundle_id", builder == null ? "" : builder.getPackageName());
        } catch (JSONException ignored) {
        }
        return body;
    }

    private static void post(final String body, final MeLiveCrashUploadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(ApiUrls.getReportUrl()).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(body.getBytes("UTF-8"));
                    out.close();
                    int status = connection.getResponseCode();
                    if (status >= 200 && status < 300) {
                        InputStream in = connection.getInputStream();
                        in.close();
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    } else {
                        LogUtil.log("CrashUploader", "report refused: " + status);
                    }
                } catch (Exception e) {
                    LogUtil.log("CrashUploader", "report not sent: " + e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
