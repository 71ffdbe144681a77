/*
 * Listener that adds a callback taking the elapsed cost time and a Throwable.
 */
package com.bytedance.msdk.support;

public interface TimeoutListener extends BaseListener {

    /**
     * 超时回调
     */
    public void onTimeoutError(long costTime, Throwable e);
}
