package com.bytedance.msdk.support;

import android.graphics.Bitmap;

/**
 * Keeps bitmaps for reuse.
 */
public interface BitmapCache {
    /**
     * Returns false when the bitmap was not kept.
     */
    boolean put(Bitmap bitmap);
}
