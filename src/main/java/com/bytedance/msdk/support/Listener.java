package com.bytedance.msdk.support;

/**
 * A listener.
 */
public interface Listener {
}
