package com.bytedance.msdk.support;

/**
 * The overlay layer of a map view.
 */
public interface MapOverlay {
}
