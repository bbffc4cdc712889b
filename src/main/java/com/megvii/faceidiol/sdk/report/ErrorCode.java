package com.megvii.faceidiol.sdk.report;

/**
 * Error results of the SDK. The codes stay clear of 1001 and 1002, which callers read as success,
 * and of 5000, which carries server-side errors.
 */
public enum ErrorCode {
    ILLEGAL_PARAMETER(2001, "参数错误"),
    AUTHENTICATION_FAIL(2002, "授权失败"),
    NO_NETWORK_PERMISSION(2003, "没有网络权限"),
    NO_CAMERA_PERMISSION(2004, "没有相机权限"),
    USER_CANCEL(2005, "用户取消"),
    UNKNOWN_ERROR(2006, "未知错误");

    private final int code;
    private final String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
