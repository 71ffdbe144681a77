package com.bytedance.msdk.support;

/**
 * Tags a type.
 */
public interface AuxiliaryMarker {
}
