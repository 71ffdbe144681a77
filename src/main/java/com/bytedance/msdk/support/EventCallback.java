package com.bytedance.msdk.support;

/**
 * Receives the events an SDK reports.
 */
public interface EventCallback {
}
