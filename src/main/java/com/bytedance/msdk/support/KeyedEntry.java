package com.bytedance.msdk.support;

/**
 * 以 key 构造的抽象条目，key 本身不会被保存
 *
 * @param <K> key
 * @param <T> value
 */
public abstract class KeyedEntry<K, T> extends ObservableBase<T> {
    /**
     * The key argument is discarded; subclasses that need it must store it.
     */
    public KeyedEntry(K key) {

    }
}
