package com.bytedance.msdk.support;

/**
 * A function.
 */
public interface BaseFunction {
}
