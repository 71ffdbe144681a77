package com.bytedance.msdk.support;

/**
 * A value a template works with.
 */
public interface DefaultEngine {
}
