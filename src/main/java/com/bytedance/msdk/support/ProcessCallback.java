package com.bytedance.msdk.support;

/**
 * Hears the result of an {@link ObjectProcessor}.
 */
public interface ProcessCallback {
}
