/*
 * Declares a generic cache contract with get, put and clear operations.
 */
package com.bytedance.msdk.support;

public interface KeyValueCache<Key, Value> {
    void clear();

    Value get(Key key);

    void put(Key key, Value value);
}
