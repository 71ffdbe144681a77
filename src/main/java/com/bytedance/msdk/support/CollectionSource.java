package com.bytedance.msdk.support;

/**
 * Items reached by index.
 */
public interface CollectionSource {
    int size();

    Object get(int index);
}
