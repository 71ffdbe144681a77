/*
 * Describes an animated rectangle by its name, position, size and corner roundness, and builds
 * drawable content from it. All four fields are final and set only in the constructor. toContent
 * creates a new RectangleContent for the given drawable and layer and passes this model along.
 */
package com.bytedance.msdk.support;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class RectangleShape implements ShapeContentModel {

    /**  矩形名称  */
    public final String name;

    /**  矩形位置  */
    public final AnimatedValue<PointF, PointF> position;

    /**  矩形大小  */
    public final AnimatedPointValue size;

    /**  矩形圆角大小  */
    public final AnimatedFloatValue roundness;

    public RectangleShape(String name, AnimatedValue<PointF, PointF> position, AnimatedPointValue size, AnimatedFloatValue roundness) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.roundness = roundness;
    }

    @Override
    public DrawableContent toContent(final LottieDrawable lottieDrawable, final DrawingLayer layer) {
        return new RectangleContent(lottieDrawable, layer, this);
    }

    public AnimatedFloatValue getRoundness() {
        return roundness;
    }

    public AnimatedPointValue getSize() {
        return size;
    }

    public AnimatedValue<PointF, PointF> getPosition() {
        return position;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        // Only position and size are printed; name and roundness are left out.
        return "RectangleShape{" + "position=" + this.position + ", size=" + this.size + '}';
    }

}
