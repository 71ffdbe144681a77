/*
 * Caches values under a key built from a model and two ints, drawing key objects from a shared
 * pool instead of allocating one per call. get borrows a key only for the lookup, while put hands
 * its key to the cache. A key goes back to the pool only when the cache removes its entry.
 */
package com.bytedance.msdk.support;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.util.Queue;

/**
 * A bounded cache keyed by a model and two int values, with pooled keys.
 *
 * @param <A> The type of the model.
 * @param <B> The type of the cached value.
 */
public class LruBeanCache<A, B> {
    /**
     * onEntryRemoved returns each removed key to the pool, so keys stored by put are recycled
     * there and nowhere else.
     */
    public final BoundedCache<CacheKey<A>, B> cache;

    public LruBeanCache(long size) {
        cache = new BoundedCache<CacheKey<A>, B>(size) {
            @Override
            public void onEntryRemoved(@NonNull CacheKey<A> key, @Nullable B value) {
                // Return the evicted key to the pool.
                key.release();
            }
        };
    }

    /**
     * Equal model, width and height find the entry even though this key is a different object from
     * the stored one. The key is released as soon as the lookup ends, because the cache does not
     * keep it.
     */
    @Nullable
    public B get(A model, int width, int height) {
        CacheKey<A> key = CacheKey.obtain(model, width, height);
        B result = cache.get(key);
        key.release();
        return result;
    }

    /**
     * The key is not released here because the cache now holds it. Releasing it too would let
     * obtain hand out and re-init a key that is still stored.
     */
    public void put(A model, int width, int height, B value) {
        CacheKey<A> key = CacheKey.obtain(model, width, height);
        cache.put(key, value);
    }

    /**
     * A pooled key made of a model and two int values.
     */
    @VisibleForTesting
    public static final class CacheKey<A> {
        /**
         * A single static pool serves every cache instance and every type argument, so all access
         * is synchronised on the pool itself.
         */
        public static final Queue<CacheKey<?>> KEY_POOL = PoolFactory.create(0);
        public int width;
        public int height;
        public A model;

        /**
         * Only the poll needs the lock. Once polled, the key is no longer in the pool, so init can
         * run unlocked.
         */
        public static <A> CacheKey<A> obtain(A model, int width, int height) {
            CacheKey<A> result = null;
            synchronized (KEY_POOL) {
                result = (CacheKey<A>) KEY_POOL.poll();
            }
            if (result == null) {
                result = new CacheKey<A>();
            }
            result.init(model, width, height);
            return result;
        }

        public final void init(A model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof CacheKey) {
                CacheKey<?> other = (CacheKey<?>) o;
                // Compares values rather than identity, and expects a non-null model because
                // model.equals is called directly.
                return width == other.width
                    && height == other.height
                    && model.equals(other.model);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // For height 2, width 3 and a model hash of 5: 31*2+3 = 65, then 31*65+5 = 2020.
            int result = height;
            result = 31 * result + width;
            result = 31 * result + model.hashCode();
            return result;
        }

        /**
         * After release the caller must not touch the key again, since the next obtain may re-init
         * it for another lookup.
         */
        public void release() {
            synchronized (KEY_POOL) {
                KEY_POOL.offer(this);
            }
        }
    }
}
