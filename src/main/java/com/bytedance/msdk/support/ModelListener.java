package com.bytedance.msdk.support;

/**
 * Hears a model.
 */
public interface ModelListener {
}
