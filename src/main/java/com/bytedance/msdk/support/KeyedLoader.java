package com.bytedance.msdk.support;

/**
 * A loader for models of type K giving data of type A.
 */
public interface KeyedLoader<K, A> {
}
