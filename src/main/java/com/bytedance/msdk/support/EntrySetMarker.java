package com.bytedance.msdk.support;

/**
 * Tags the entry set of a {@link CompactSortedMap}.
 */
public interface EntrySetMarker {
}
