/*
 * Keeps at most maxSize entries, dropping the least recently used first and reporting each dropped
 * or replaced value to the onEntryRemoved hook.
 */
package com.bytedance.msdk.support;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A least-recently-used cache holding at most maxSize entries.
 */
public class BoundedCache<K, V> {
    /**
     * Access order: get and put move an entry to the end, so iteration starts at the least
     * recently used one.
     */
    public final LinkedHashMap<K, V> cache = new LinkedHashMap<>(100, 0.75f, true);
    public final long maxSize;

    public BoundedCache(long size) {
        this.maxSize = size;
    }

    public void onEntryRemoved(K key, V value) {
    }

    public synchronized V get(K key) {
        return cache.get(key);
    }

    public synchronized V put(K key, V value) {
        V old = cache.put(key, value);
        if (old != null) {
            onEntryRemoved(key, old);
        }
        // With maxSize 2: put a, put b, get a, put c drops b, the head of the access order.
        Iterator<Map.Entry<K, V>> it = cache.entrySet().iterator();
        while (cache.size() > maxSize && it.hasNext()) {
            Map.Entry<K, V> last = it.next();
            it.remove();
            onEntryRemoved(last.getKey(), last.getValue());
        }
        return old;
    }
}
