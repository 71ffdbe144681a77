package com.bytedance.msdk.support;

/**
 * Makes new message instances.
 */
public interface InstanceSchema {
}
