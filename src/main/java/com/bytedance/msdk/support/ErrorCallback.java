/*
 * Abstract callback with a single method that receives a reported Throwable.
 */
package com.bytedance.msdk.support;

/**
 * 错误回调
 */
public abstract class ErrorCallback {

    public abstract void onError(Throwable throwable);

}
