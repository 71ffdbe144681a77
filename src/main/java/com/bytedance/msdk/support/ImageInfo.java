/*
 * Read-only view of an image's size, identifying strings and the ImageFrom value recorded for it.
 */
package com.bytedance.msdk.support;

import me.panpf.sketch.request.ImageFrom;

/**
 * Basic attributes of an image.
 */
public interface ImageInfo {
    int getHeight();
    int getWidth();
    String getKey();
    String getName();
    String getPath();
    String getMimeType();
    ImageFrom getFrom();
}
