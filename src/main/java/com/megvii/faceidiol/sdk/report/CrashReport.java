/*
 * Captures a throwable and its context as a crash record and turns it, with device details, into a
 * JSON string. The constructor copies everything it needs from the throwable at once, so later
 * changes to the throwable do not alter the report. toString formats those stored fields and adds
 * device details read at that moment.
 */
package com.megvii.faceidiol.sdk.report;

import android.content.Context;
import android.os.Build;

import com.megvii.faceidiol.sdk.manager.IDCardManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashReport {
    private Context context;
    private String bizNumber;
    private long startTime;
    private long crashTime;

    private String exceptionName;
    private List<String> stackTraces;

    public CrashReport(Context context, long startTime, String bizNumber, Throwable throwable) {
        this.context = context;
        this.startTime = startTime;
        this.bizNumber = bizNumber;

        // The crash time is taken when the report is built, not when the throwable was thrown.
        crashTime = System.currentTimeMillis();
        stackTraces = new ArrayList<>();
        // The localized message, which may be null, serves as the exception name. toString writes
        // "" when it is null.
        exceptionName = throwable.getLocalizedMessage();

        while (throwable != null) {
            StackTraceElement[] elements = throwable.getStackTrace();
            if (elements != null) {
                for (StackTraceElement element : elements) {
                    stackTraces.add(element.getClassName() + "." + element.getMethodName() + ":" + element.getLineNumber());
                }
            }
            throwable = throwable.getCause();
        }
    }

    @Override
    public String toString() {
        // "HH" counts hours from 0 to 23, so five past midnight prints as 00:05.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        JSONObject crashObject = new JSONObject();
        JSONObject deviceObject = new JSONObject();
        JSONArray traceArray = new JSONArray();
        // A JSONException skips the remaining puts, but the partial object built so far is still
        // returned.
        try {
            crashObject.put("bizNumberStr", bizNumber == null ? "" : bizNumber);
            crashObject.put("startTime", format.format(new Date(startTime)));
            crashObject.put("crashTIme", format.format(new Date(crashTime)));
            crashObject.put("exceptionName", exceptionName == null ? "" : exceptionName);
            for (String trace : stackTraces) {
                traceArray.put(trace);
            }
            crashObject.put("exceptionArray", traceArray);

            // Device fields come from android.os.Build at call time, alongside the SDK version
            // from IDCardManager.
            deviceObject.put("App_Version", IDCardManager.getInstance().getVersion());
            deviceObject.put("Device", Build.MANUFACTURER);
            deviceObject.put("Device_Model", Build.MODEL);
            deviceObject.put("Device_Name", Build.FINGERPRINT);
            deviceObject.put("Device_SystemName", "Android");
            deviceObject.put("Device_SystemVersion", Build.VERSION.RELEASE);
            crashObject.put("deviceInfo", deviceObject);
        } catch (JSONException ignored) {
        }

        return crashObject.toString();
    }
}
