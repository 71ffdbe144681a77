/*
 * Creates ArrayDeque-backed queues for pooling. The size is only an initial capacity, so the queue
 * can grow beyond it.
 */
package com.bytedance.msdk.support;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Queues used as object pools.
 */
public final class PoolFactory {
    public static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<>(size);
    }

    public static <T> Queue<T> create(int size) {
        return createQueue(size);
    }
}
