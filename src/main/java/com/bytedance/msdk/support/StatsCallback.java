package com.bytedance.msdk.support;

/**
 * Receives an SDK's statistics.
 */
public interface StatsCallback {
}
