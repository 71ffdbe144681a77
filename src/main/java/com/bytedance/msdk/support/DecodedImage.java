package com.bytedance.msdk.support;

import me.panpf.sketch.request.ImageFrom;

/**
 * A decoded image and where it came from.
 */
public interface DecodedImage {
    ImageDescriptor getSource();

    ImageFrom getImageFrom();

    void setImageFrom(ImageFrom imageFrom);

    DecodedImage markRecyclable(boolean recyclable);

    boolean isRecyclable();

    boolean isCached();

    void recycle(BitmapCache bitmapCache);
}
