package com.bytedance.msdk.support;

import java.util.TreeMap;

/**
 * A map kept sorted by its comparable keys.
 */
public class CompactSortedMap<K extends Comparable<K>, V> extends TreeMap<K, V> {
    public V putValue(K key, V value) {
        return put(key, value);
    }
}
