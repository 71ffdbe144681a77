/*
 * Declares a position-indexed store with typed get and find, put, remove and clear.
 */
package com.bytedance.msdk.support;

public interface ElementStore {
    <T> T get(int position,Class<T> type);
    <T> T find(int position, Class<T> type);
    <T> void put(T obj);
    void clear();
    void remove(int position);
}
