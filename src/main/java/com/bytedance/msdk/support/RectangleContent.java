/*
 * Bundles the Lottie drawable, the drawing layer and the rectangle shape that one rectangle draws
 * with, all fixed when constructed.
 */
package com.bytedance.msdk.support;

import com.airbnb.lottie.LottieDrawable;

/**
 * The drawn content of a {@link RectangleShape}.
 */
public class RectangleContent implements DrawableContent {
    public final LottieDrawable drawable;
    public final DrawingLayer layer;
    public final RectangleShape shape;

    public RectangleContent(LottieDrawable drawable, DrawingLayer layer, RectangleShape shape) {
        this.drawable = drawable;
        this.layer = layer;
        this.shape = shape;
    }
}
