package com.bytedance.msdk.support;

import android.graphics.Bitmap;

public final class BitmapRecycler {
    /**
     * Gives the bitmap to the cache for reuse, or recycles it when the cache does not keep it.
     */
    public static void release(Bitmap bitmap, BitmapCache cache) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        if (cache == null || !cache.put(bitmap)) {
            bitmap.recycle();
        }
    }
}
