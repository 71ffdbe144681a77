/*
 * Maps a throwable to an ApiException carrying a string code and the throwable's message: parse
 * failures from Gson, org.json or Android give 1001, connection, unknown-host and socket-timeout
 * failures give 1002, and every other type gives 1000.
 */
package com.bytedance.msdk.support;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.talnodex.base.http.Exception.ApiException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * error mapper
 */
public class ErrorMapper {
    
    public static ApiException toApiException(Throwable e) {
        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            //解析错误
            return new ApiException("1001", e.getMessage());
        }
        if (e instanceof ConnectException) {
            return new ApiException("1002", e.getMessage());
        }
        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            return new ApiException("1002", e.getMessage());
        }
        return new ApiException("1000",e.getMessage());
    }
}
