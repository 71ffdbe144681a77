package com.bytedance.msdk.support;

/**
 * Describes an element.
 */
public interface ElementDescriptor {
    String getName();
}
