package com.bytedance.msdk.support;

/**
 * Tags a template value.
 */
public interface ValueMarker {
}
