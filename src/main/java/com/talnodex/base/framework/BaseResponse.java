package com.talnodex.base.framework;

/**
 * Envelope of every app-backend answer: {"code": 0, "msg": "...", "data": {...}}.
 * code 0 means success; data is then the payload.
 */
public class BaseResponse<T> extends BaseEntity {

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
