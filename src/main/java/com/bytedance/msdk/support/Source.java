package com.bytedance.msdk.support;

/**
 * A source of values of type T.
 */
public interface Source<T> {
}
