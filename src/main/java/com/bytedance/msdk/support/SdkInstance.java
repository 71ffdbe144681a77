package com.bytedance.msdk.support;

/**
 * The running instance of an SDK.
 */
public interface SdkInstance {
}
