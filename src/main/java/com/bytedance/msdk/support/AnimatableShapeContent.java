/*
 * Holds the animatable transform properties of a shape: position, a point animation, size,
 * rotation, opacity, and an optional start opacity and end rotation. The public final fields are
 * set once by a constructor, and each one has a plain getter. createAnimation passes the whole
 * object to a new ShapeAnimation, which reads these values. createContent returns no drawable
 * content for a layer.
 */
package com.bytedance.msdk.support;

import android.graphics.PointF;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class AnimatableShapeContent implements ShapeModifier, ContentModel {

    public final PositionValue position;
    public final AnimatableValue<PointF, PointF> positionAnimation;
    public final SizeValue size;
    public final ScalarValue rotation;
    public final OpacityValue opacity;
    @Nullable
    public final ScalarValue startOpacity;
    @Nullable
    public final ScalarValue endRotation;

    public AnimatableShapeContent() {
        // Fills every property with a fresh default instance, so startOpacity and endRotation are
        // non-null on this path. A PositionValue is passed as the point animation, so it must
        // satisfy AnimatableValue<PointF, PointF>.
        this(
                new PositionValue(),
                new PositionValue(), new SizeValue(),
                new ScalarValue(), new OpacityValue(),
                new ScalarValue(), new ScalarValue()
        );
    }

    /**
     * Stores each argument as given with no checks, and only startOpacity and endRotation are
     * declared nullable.
     */
    public AnimatableShapeContent(PositionValue position, AnimatableValue<PointF, PointF> positionAnimation, SizeValue size,
                                   ScalarValue rotation,
                                   OpacityValue opacity, @Nullable ScalarValue startOpacity,
                                   @Nullable ScalarValue endRotation) {
        this.position = position;
        this.positionAnimation = positionAnimation;
        this.size = size;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endRotation = endRotation;
    }


    public OpacityValue getOpacity() {
        return opacity;
    }

    @Nullable
    public ScalarValue getStartOpacity() {
        return startOpacity;
    }


    public PositionValue getPosition() {
        return position;
    }

    public ScalarValue getRotation() {
        return rotation;
    }

    public SizeValue getSize() {
        return size;
    }

    /**
     * Each call builds a new ShapeAnimation bound to this same instance, so the animations share
     * its property objects.
     */
    public ShapeAnimation createAnimation() {
        return new ShapeAnimation(this);
    }

    @Nullable
    public ScalarValue getEndRotation() {
        return endRotation;
    }

    public AnimatableValue<PointF, PointF> getPositionAnimation() {
        return positionAnimation;
    }

    /**
     * Returns null for every drawable and layer, so callers must handle a missing Content.
     */
    @Override
    public @Nullable Content createContent(LottieDrawable drawable, Layer layer) {
        return null;
    }
}
