/*
 * Writes a bitmap to a stream in the format chosen for its pixel config, at the highest quality,
 * and afterwards releases it to the bitmap pool held by Sketch for this context.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.OutputStream;

import me.panpf.sketch.Sketch;

public abstract class BitmapCompressor extends ResultWriter<Bitmap> {

    @Override
    public final void compressTo(Bitmap input, OutputStream outputStream) throws Exception {
        Bitmap.CompressFormat compressFormat = BitmapFormats.formatFor(input.getConfig());
        // Quality 100 is the maximum; lossless formats such as PNG ignore this value.
        input.compress(compressFormat, 100, outputStream);
    }

    @Override
    public final void recycle(Bitmap input, Context context) {
        BitmapPoolHelper.release(input, Sketch.wWwWwwWw(context).wWwWwwWw().wWwWwwWw());
    }
}
