package com.bytedance.msdk.support;

/**
 * The running animation of a shape's values.
 */
public class ShapeAnimation {
    public final AnimatableShapeContent model;

    public ShapeAnimation(AnimatableShapeContent model) {
        this.model = model;
    }
}
