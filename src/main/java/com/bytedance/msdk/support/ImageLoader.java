/*
 * Decodes an Android resource image into a LoadResult tagged with the given source; the uri serves
 * only to name the image in the error.
 */
package com.bytedance.msdk.support;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import me.panpf.sketch.request.ImageFrom;

public final class ImageLoader {
    /**
     * Decodes the resource image.
     */
    public static LoadResult loadImage(String uri, String sourceUri, LoadOptions options, ImageFrom from,
                                       LoadCallback callback, Resources resources, int resId) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
        // decodeResource gives null instead of throwing when the data can't be decoded, so this
        // becomes an IOException.
        if (bitmap == null) {
            throw new IOException("cannot decode " + uri);
        }
        return new LoadResult(bitmap, from);
    }
}
