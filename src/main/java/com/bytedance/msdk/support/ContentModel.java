package com.bytedance.msdk.support;

import com.airbnb.lottie.LottieDrawable;

/**
 * A model that makes the content drawn for a layer.
 */
public interface ContentModel {
    Content createContent(LottieDrawable drawable, Layer layer);
}
