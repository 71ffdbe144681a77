package com.bytedance.msdk.support;

/**
 * Asks a {@link FlowableBase} for items or cancels.
 */
public interface FlowSubscription {
    void request(long n);

    void cancel();
}
