/*
 * Pairs an integer error code with a message; the no-argument constructor leaves them at zero and
 * null.
 */
package com.qq.ads.comm.util;

public class AdError {
    public int wWwWwwWw;
    public String WWwWwWWw;

    public AdError() {

    }

    public AdError(int errorCode, String errorMsg) {
        this.wWwWwwWw = errorCode;
        this.WWwWwWWw = errorMsg;
    }

    public int getErrorCode() {
        return wWwWwwWw;
    }

    public String getErrorMsg() {
        return WWwWwWWw;
    }
}
