package com.bytedance.msdk.support;

/**
 * The settings of a map view.
 */
public interface MapSettings {
}
