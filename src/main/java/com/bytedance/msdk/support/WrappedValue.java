package com.bytedance.msdk.support;

/**
 * A value that wraps another object.
 */
public interface WrappedValue extends ValueMarker {
    /**
     * Adds one member to ValueMarker and returns a plain Object, so callers must cast.
     */
    Object getWrappedObject();
}
