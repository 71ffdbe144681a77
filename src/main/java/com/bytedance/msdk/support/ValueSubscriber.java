package com.bytedance.msdk.support;

/**
 * Receives a single value.
 */
public interface ValueSubscriber {
}
