package com.bytedance.msdk.support;

/**
 * Runs an SDK's background tasks.
 */
public interface TaskRunner {
}
