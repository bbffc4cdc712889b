package com.megvii.faceidiol.sdk.core;

import com.megvii.faceidiol.sdk.report.ErrorCode;

/**
 * Turns the "error" string of a server reply into text for the user. A string naming an ErrorCode
 * gets that code's message; anything else gets the UNKNOWN_ERROR message.
 */
public class ErrorMapper {

    public static String getErrorMessage(String error) {
        for (ErrorCode code : ErrorCode.values()) {
            if (code.name().equals(error)) {
                return code.getMessage();
            }
        }
        return ErrorCode.UNKNOWN_ERROR.getMessage();
    }

    /**
     * Same mapping as getErrorMessage, used for OCR replies.
     */
    public static String toMessage(String error) {
        return getErrorMessage(error);
    }
}
