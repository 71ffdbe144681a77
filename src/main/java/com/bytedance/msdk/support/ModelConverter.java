package com.bytedance.msdk.support;

/**
 * Turns template values into Java objects.
 */
public interface ModelConverter {
}
