package com.bytedance.msdk.support;

/**
 * Hears loads.
 */
public interface LoadListener {
}
