package com.bytedance.msdk.support;

/**
 * Gives a value.
 */
public interface Supplier<T> {
    T get();
}
