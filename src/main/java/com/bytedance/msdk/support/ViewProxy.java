package com.bytedance.msdk.support;

/**
 * A view reached through a delegate.
 */
public interface ViewProxy {
}
