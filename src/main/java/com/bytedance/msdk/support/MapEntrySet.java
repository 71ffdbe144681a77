/*
 * Presents a CompactSortedMap as a set of its entries, and every change is written through to the
 * map. An entry counts as present only when the map holds that same value for its key, so add and
 * remove act only on exact mappings. Iteration is handed to SortedMapEntryIterator.
 */
package com.bytedance.msdk.support;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySet extends AbstractSet {
    public final CompactSortedMap map;

    public MapEntrySet(CompactSortedMap map) {
        this.map = map;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Object obj = this.map.get(entry.getKey());
        Object value = entry.getValue();
        // Values are compared with equals, so equal but distinct objects match, and two nulls
        // match too.
        return obj == value || (obj != null && obj.equals(value));
    }

    @Override
    public boolean add(Object o) {
        Map.Entry entry = (Map.Entry) o;
        if (contains(entry)) {
            return false;
        }
        // Keys are cast to Comparable for putValue, so a key that is not Comparable throws
        // ClassCastException.
        this.map.putValue((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public boolean remove(Object o) {
        Map.Entry entry = (Map.Entry) o;
        if (contains(entry)) {
            this.map.remove(entry.getKey());
            return true;
        }
        return false;
    }

    @Override
    public Iterator iterator() {
        return new SortedMapEntryIterator(this.map, null);
    }

    /**
     * The marker is ignored; this constructor behaves just like the one-argument constructor.
     */
    public MapEntrySet(CompactSortedMap map, EntrySetMarker marker) {
        this(map);
    }
}
