package com.bytedance.msdk.support;

/**
 * Hears changes of an SDK's configuration.
 */
public interface ConfigListener {
}
