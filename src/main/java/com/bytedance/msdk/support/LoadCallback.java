package com.bytedance.msdk.support;

/**
 * Hears an image load.
 */
public interface LoadCallback {
}
