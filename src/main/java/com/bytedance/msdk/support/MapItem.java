package com.bytedance.msdk.support;

/**
 * An item drawn on a map.
 */
public class MapItem {
}
