/*
 * Caches LoadPath objects keyed by a data, decode and transcode class triple, guarding the map
 * with its own monitor. Lookups borrow a single reusable CacheKey from an atomic slot rather than
 * allocating a key per call, while inserts build a fresh key because the map keeps it. A null path
 * is stored as the shared EMPTY_PATH sentinel, so callers can tell a cached "no path" from an
 * entry that was never stored, which get returns as null.
 */
package com.bytedance.msdk.support;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 缓存器
 */
public class LoadPathRegistry {

    public static final LoadPath<?, ?, ?> EMPTY_PATH;

    static {
        // The sentinel is built from Object classes and an empty decoder list so one instance can
        // stand in for any type triple.
        Class data2ResourceDataClass = Object.class;
        Class data2ResourceResourceClass = Object.class;
        Class resource2TranscodeResourceClass = Object.class;
        List data2ResourceDecoders = Collections.emptyList();
        Encoder encoder = new Encoder<>();
        LoadPathFactory factory = new LoadPathFactory<>(
                data2ResourceDataClass, data2ResourceResourceClass,
                resource2TranscodeResourceClass, data2ResourceDecoders, encoder, null);
        Class resource2TranscodeDataClass = Object.class;
        Class resource2TranscodeTranscodeClass = Object.class;
        List factories = Collections.singletonList(factory);
        EMPTY_PATH = new LoadPath<Object, Object, Object>(
                resource2TranscodeDataClass, resource2TranscodeResourceClass, resource2TranscodeTranscodeClass,
                factories, null);
    }


    //key,对象
    public final ArrayMap<CacheKey, LoadPath<?, ?, ?>> loadPathMap = new ArrayMap<>();
    //缓存key
    public final AtomicReference<CacheKey> cachedKey = new AtomicReference<>();

    public final CacheKey getKey(Class<?> dataClass, Class<?> decodeClass, Class<?> transcodeClass) {
        // Taking the key out with getAndSet(null) means two threads never mutate the same
        // instance; a thread that finds the slot empty allocates its own.
        CacheKey key = cachedKey.getAndSet(null);
        if (key == null) {
            key = new CacheKey();
        }
        key.set(dataClass, decodeClass, transcodeClass);
        return key;
    }

    public boolean isEmptyLoadPath(@Nullable LoadPath<?, ?, ?> loadPath) {
        return EMPTY_PATH.equals(loadPath);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> decodeClass, Class<Transcode> transcodeClass) {
        LoadPath<Data, TResource, Transcode> result;
        CacheKey key = getKey(dataClass, decodeClass, transcodeClass);
        synchronized (loadPathMap) {
            result = (LoadPath<Data, TResource, Transcode>) loadPathMap.get(key);
        }
        // The key goes back into the slot only after the synchronized lookup, so it is not changed
        // while the map is still using it.
        cachedKey.set(key);
        return result;
    }

    public void put(Class<?> dataClass, Class<?> decodeClass, Class<?> transcodeClass,
                    @Nullable LoadPath<?, ?, ?> path) {
        synchronized (loadPathMap) {
            loadPathMap.put(new CacheKey(dataClass, decodeClass, transcodeClass), path == null ? EMPTY_PATH : path);
        }
    }
}
