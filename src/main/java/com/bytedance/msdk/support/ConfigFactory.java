package com.bytedance.msdk.support;

/**
 * Makes the configuration objects of an SDK.
 */
public interface ConfigFactory {
}
