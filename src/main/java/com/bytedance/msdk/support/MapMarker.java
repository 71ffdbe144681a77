package com.bytedance.msdk.support;

/**
 * A marker on a map.
 */
public class MapMarker {
}
