/*
 * Supplies a KeyedLoader typed by the same K and A parameters.
 */
package com.bytedance.msdk.support;

public interface KeyedModelProvider<K, A> {
    KeyedLoader<K, A> getModelLoader();
}
