package com.talnodex.base.http.Exception;

/**
 * A failed API call: the app's error code ("1000" other, "1001" parse error, "1002" network) and
 * the cause's message.
 */
public class ApiException extends RuntimeException {

    public final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }
}
