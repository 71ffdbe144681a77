package com.bytedance.msdk.support;

import com.airbnb.lottie.LottieDrawable;

/**
 * A shape model that makes the content drawn for a layer.
 */
public interface ShapeContentModel {
    DrawableContent toContent(LottieDrawable drawable, DrawingLayer layer);
}
