/*
 * Thin wrapper that hands out the entries of a CompactSortedMap's entry set in the order that
 * set's iterator gives them, passing hasNext, next and remove straight through.
 */
package com.bytedance.msdk.support;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterates the entries of a {@link CompactSortedMap} in key order.
 */
public class SortedMapEntryIterator implements Iterator<Map.Entry> {
    public final Iterator<Map.Entry> entries;

    public SortedMapEntryIterator(CompactSortedMap map, EntrySetMarker marker) {
        this.entries = map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry next() {
        return entries.next();
    }

    @Override
    public void remove() {
        entries.remove();
    }
}
