/*
 * Immutable result pairing an int code with message and detail strings. Both constructors funnel
 * into the three-argument one, which replaces empty strings through StringDecoder.decode before
 * storing them. Four preset codes are built at class load, and copyWithDetail makes a new instance
 * with the same code and message but a different detail.
 */
package com.bytedance.msdk.support;

import android.text.TextUtils;

public class ResultCode {
    public static final ResultCode CODE_1000 = new ResultCode(1000, StringDecoder.decode(""));
    public static final ResultCode CODE_2000 = new ResultCode(2000, StringDecoder.decode(""));
    public static final ResultCode CODE_2001 = new ResultCode(2001, StringDecoder.decode(""));
    public static final ResultCode CODE_2002 = new ResultCode(2002, StringDecoder.decode(""));

    public final int code;
    public final String message;
    public final String detail;

    public ResultCode(int code, String message) {
        this(code, message, StringDecoder.decode(""));
    }

    public ResultCode(int code, String message, String detail) {
        // TextUtils.isEmpty is true for both null and zero-length text, so neither reaches the
        // final fields.
        message = TextUtils.isEmpty(message) ? StringDecoder.decode("") : message;
        detail = TextUtils.isEmpty(detail) ? StringDecoder.decode("") : detail;
        this.code = code;
        this.message = message;
        this.detail = detail;

    }

    public String getMessage() {
        return detail;
    }

    public final static ResultCode copyWithDetail(ResultCode code, String detail) {
        return new ResultCode(code.code, code.message, detail);
    }
}
