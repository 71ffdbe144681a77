/*
 * An empty class with only a no-argument constructor and no state.
 */
package com.bytedance.msdk.support;

public class PlaceholderMarker {
    public PlaceholderMarker() {
    }
}
