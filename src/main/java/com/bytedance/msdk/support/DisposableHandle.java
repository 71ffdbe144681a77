package com.bytedance.msdk.support;

/**
 * Ends a subscription.
 */
public interface DisposableHandle {
    void dispose();
}
