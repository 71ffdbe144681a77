/*
 * Maps throwables to small per-throwable lists in a concurrent map, purging keys registered with a
 * reference queue once their throwables are collected.
 */
package com.bytedance.msdk.support;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class ExceptionCache {

    public final ConcurrentHashMap<ThrowableKey, List<Throwable>> cache;
    public final ReferenceQueue<Throwable> queue;

    public ExceptionCache() {
        cache = new ConcurrentHashMap<>(16, 0.75f, 10);
        queue = new ReferenceQueue<>();
    }

    /**
     * Returns null when there is no entry and create is false. Lookups use a key without the
     * queue, while stored keys are registered with it so their collection can be detected.
     */
    public final List<Throwable> getStackTraces(Throwable throwable, boolean create) {

        // drop entries whose throwables have been collected
        for (; ; ) {
            Reference<? extends Throwable> weakKey = queue.poll();
            if (weakKey == null) {
                break;
            }

            cache.remove(weakKey);
        }

        ThrowableKey key = new ThrowableKey(throwable, null);

        List<Throwable> list = cache.get(key);
        if (list != null || !create) {
            return list;
        }
        list = new Vector<>(2);
        // putIfAbsent settles races: if another thread stored a list first, that list is returned
        // and the new one is discarded, so all callers share one list per throwable.
        List<Throwable> existing = cache.putIfAbsent(new ThrowableKey(throwable, queue), list);
        return existing == null ? list : existing;
    }
}
