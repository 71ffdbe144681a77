package com.bytedance.msdk.support;

/**
 * Empty marker interface.
 */
public interface Marker2 {
}
