package com.dordador.appmain.mvp.model.entity;

/**
 * The server's envelope {code, message, data}. Code 200 is success; 300 means the session is no
 * longer valid; any other code is a business error described by message.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public String getMsg() {
        return message;
    }

    public T getData() {
        return data;
    }
}
