package com.bytedance.msdk.support;

import android.graphics.Bitmap;

import me.panpf.sketch.request.ImageFrom;

/**
 * A loaded bitmap and where it came from.
 */
public class LoadResult {
    public final Bitmap bitmap;
    public final ImageFrom from;

    public LoadResult(Bitmap bitmap, ImageFrom from) {
        this.bitmap = bitmap;
        this.from = from;
    }
}
