package com.bytedance.msdk.support;

/**
 * A template value.
 */
public interface ModelValue {
}
