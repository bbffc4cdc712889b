/*
 * Checks local preconditions, saves the detection settings, then asks the server for a license and
 * installs it in the native detector. The outcome is reported through the InitCallBack. Checks run
 * in order: network permission, camera permission, API key, API secret. The first one that fails
 * reports its error and stops before any request is sent. setInitCallback must be called before
 * authorize, because every report goes through initCallback and is dropped while it is null. The
 * request is asynchronous, so success or failure arrives later through RequestCallBackListener.
 */
package com.megvii.faceidiol.sdk.auth;

import android.content.Context;
import android.content.pm.PackageManager;

import com.megvii.faceidiol.sdk.report.ErrorCode;
import com.megvii.faceidiol.sdk.core.CardSettings;
import com.megvii.faceidiol.sdk.core.ErrorMapper;
import com.megvii.faceidiol.sdk.core.TokenBuilder;
import com.megvii.faceidiol.sdk.core.CrashUploader;
import com.megvii.faceidiol.sdk.http.NetworkChecker;
import com.megvii.faceidiol.sdk.http.RequestManager;
import com.megvii.faceidiol.sdk.listener.RequestCallBackListener;
import com.megvii.faceidiol.sdk.manager.IDCardManager;
import com.megvii.faceidiol.sdk.manager.UserDetectConfig;
import com.megvii.sdk.jni.IDCardDetect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责license授权
 */
public class LicenseAuthorizer {
    private Context context;
    private IDCardManager.InitCallBack initCallback;

    /**
     * Both overloads do nothing when no callback is set. This one takes a raw code and message;
     * the other unpacks an ErrorCode.
     */
    private void notifyInitFailed(int code, String reason) {
        if (initCallback != null) {
            initCallback.initFailed(code, reason);
        }
    }

    private void notifyInitFailed(ErrorCode errorCode) {
        if (initCallback != null) {
            initCallback.initFailed(errorCode.getCode(), errorCode.getMessage());
        }
    }

    /**
     * Returns false without calling native code when the license is null or empty. Otherwise it
     * returns the result of nativeSetLicence.
     */
    private boolean applyLicence(String license) {
        boolean initResult = false;
        if (license != null && !("").equals(license)) {
            initResult = IDCardDetect.nativeSetLicence(license);
        }

        return initResult;
    }

    public void authorize(final Context context, String apiKey, String apiSecret, UserDetectConfig config) {
        this.context = context;

        if (!NetworkChecker.hasNetworkPermission(context)) {
            notifyInitFailed(ErrorCode.NO_NETWORK_PERMISSION);
            return;
        }

        // Checks the camera permission for the app's own package name through PackageManager.
        int permission = context.getPackageManager().checkPermission("android.permission.CAMERA", context.getPackageName());
        boolean hasCameraPermission = permission == PackageManager.PERMISSION_GRANTED;
        if (!hasCameraPermission) {
            notifyInitFailed(ErrorCode.NO_CAMERA_PERMISSION);
            return;
        }

        if (apiKey == null || ("").equals(apiKey)) {
            notifyInitFailed(ErrorCode.ILLEGAL_PARAMETER);
            return;
        }

        if (apiSecret == null || ("").equals(apiSecret)) {
            notifyInitFailed(ErrorCode.ILLEGAL_PARAMETER);
            return;
        }

        // A null config falls back to a default UserDetectConfig, so the settings writes below
        // always have values.
        if (config == null) {
            config = new UserDetectConfig();
        }
        CardSettings.setCaptureImage(context, config.getCaptureImage());
        // Screen direction is stored as a boolean that is true only when the config's direction is
        // 0.
        CardSettings.setScreenDirection(context, config.getScreenDirection() == 0);
        CardSettings.setIgnoreHighlight(context, config.isIgnoreHighlight());
        CardSettings.setIgnoreShadow(context, config.isIgnoreShadow());
        CardSettings.setClearThreshold(context, config.getIdCardClearThreshold());
        CardSettings.setConfidence(context, config.getIdCardConfidence());
        CardSettings.setInboundThreshold(context, config.getIdCardInboundThreshold());

        String signature = "ZZPlatformIDCardQuality 1.0.0A";
        // The fixed string and the stored context key go to nativeGetContext. The string is
        // replaced by its return value, which is sent as the signature in the access request.
        signature = IDCardDetect.nativeGetContext(CardSettings.getContextKey(context), signature);

        RequestManager.getInstance().grantAccess(context, apiKey, apiSecret, signature,
                new RequestCallBackListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject resultJo = new JSONObject(response);

                            // A missing biz_token gives an empty token instead of an exception.
                            String token = resultJo.optString("biz_token", "");
                            TokenBuilder tokenBuilder = new TokenBuilder(context).setBizToken(token);
                            // Crash reporting is set up with the token before the license is
                            // checked, so it is in place even when authorization then fails.
                            CrashUploader.init(tokenBuilder);

                            if (resultJo.has("license")) {
                                String license = resultJo.getString("license");

                                // initSuccess with the token happens only when the response has a
                                // license and the native detector accepts it. A rejected license,
                                // or a response with no license, reports AUTHENTICATION_FAIL.
                                if (applyLicence(license)) {
                                    if (initCallback != null) {
                                        initCallback.initSuccess(token);
                                    }
                                    return;
                                } else {
                                    notifyInitFailed(ErrorCode.AUTHENTICATION_FAIL);
                                    return;
                                }
                            }

                            notifyInitFailed(ErrorCode.AUTHENTICATION_FAIL);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, byte[] errorResponse) {
                        // HTTP 400 maps to ILLEGAL_PARAMETER. For 403, the body's error field
                        // (default UNKNOWN_ERROR) is translated by ErrorMapper and sent with code
                        // 5000. For example, a body of {"error":"X"} gives initFailed(5000,
                        // ErrorMapper.getErrorMessage("X")). A 403 body that is not JSON, and any
                        // other code, fall through to UNKNOWN_ERROR.
                        if (errorCode == 400) {
                            notifyInitFailed(ErrorCode.ILLEGAL_PARAMETER);
                            return;
                        } else if (errorCode == 403) {
                            try {
                                JSONObject errorObject = new JSONObject(new String(errorResponse));
                                String error = errorObject.optString("error", "UNKNOWN_ERROR");
                                notifyInitFailed(5000, ErrorMapper.getErrorMessage(error));
                                return;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        notifyInitFailed(ErrorCode.UNKNOWN_ERROR);
                    }
                }
        );

    }

    public void setInitCallback(IDCardManager.InitCallBack initCallback) {
        this.initCallback = initCallback;
    }
}
