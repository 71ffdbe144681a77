package com.bytedance.msdk.support;

/**
 * The link between a stream and its subscriber: asks for items or cancels.
 */
public interface StreamSubscription {
    void request(long n);

    void cancel();
}
