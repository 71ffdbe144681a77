package com.bytedance.msdk.support;

/**
 * A callback.
 */
public interface BaseCallback {
}
