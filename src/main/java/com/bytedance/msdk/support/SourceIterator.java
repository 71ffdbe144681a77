/*
 * Walks a CollectionSource from index 0 by calling get with a rising index; size is read on every
 * hasNext, so the end follows the source's current size.
 */
package com.bytedance.msdk.support;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a {@link CollectionSource} in index order.
 */
public class SourceIterator implements Iterator {
    public final CollectionSource source;
    public int index;

    public SourceIterator(CollectionSource source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return index < source.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return source.get(index++);
    }
}
