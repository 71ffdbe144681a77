package com.bytedance.msdk.support;

/**
 * Carries a result of type T.
 */
public interface ResultWrapper<T> {
}
