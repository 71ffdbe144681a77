package com.bytedance.msdk.support;

/**
 * A model that changes the shapes around it.
 */
public interface ShapeModifier {
}
