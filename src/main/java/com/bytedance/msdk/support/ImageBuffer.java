/*
 * Describes an image held as pixel data with a width, height, row byte count and format, and
 * optionally backed by a Bitmap. It has calls to clear, rewind and recycle the data and to set the
 * bitmap config. The nested ImagePool hands out Bitmaps and int and byte arrays of a requested
 * size and takes them back for reuse.
 */
package com.bytedance.msdk.support;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.nio.ByteBuffer;

public interface ImageBuffer {
    int getWidth();

    int getHeight();

    @Nullable
    Bitmap getBitmap();

    @NonNull
    ByteBuffer getData();

    int getRowBytes();

    int getFormat();

    void clear();

    void rewind();

    void recycle();

    void setConfig(@NonNull Bitmap.Config config);


    interface ImagePool {

        @NonNull
        Bitmap obtainBitmap(int width, int height, @NonNull Bitmap.Config config);

        void releaseBitmap(@NonNull Bitmap bitmap);

        @NonNull
        int[] obtainIntArray(int size);

        void releaseIntArray(@NonNull int[] intArray);

        @NonNull
        byte[] obtainByteArray(int size);

        void releaseByteArray(@NonNull byte[] byteArray);
    }
}
