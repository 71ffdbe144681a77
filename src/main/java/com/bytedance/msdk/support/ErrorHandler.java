package com.bytedance.msdk.support;

/**
 * 错误处理器
 *
 */
public abstract class ErrorHandler {
    /**
     * Handle an error.
     */
    public abstract void onError(Throwable throwable);

    /**
     * Handle an error.
     */
    public abstract void onError(Throwable throwable, Throwable secondary);
}
