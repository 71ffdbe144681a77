/*
 * Holds one decoded Bitmap together with the ImageDescriptor it came from, an ImageFrom value and
 * two flags. The own setters return this so calls can be chained, and markRecyclable forwards to
 * setRecyclable. Releasing the bitmap is left to BitmapRecycler.
 */
package com.bytedance.msdk.support;

import android.graphics.Bitmap;

import me.panpf.sketch.request.ImageFrom;

public class ImageResult implements DecodedImage {
    public ImageDescriptor source;
    public Bitmap bitmap;
    public ImageFrom from;
    public boolean recyclable;
    public boolean cached;

    /**
     * The constructor sets only source and bitmap, so from stays null and both flags stay false
     * until set.
     */
    public ImageResult(ImageDescriptor source, Bitmap bitmap) {
        this.source = source;
        this.bitmap = bitmap;
    }

    @Override
    public ImageDescriptor getSource() {
        return this.source;
    }


    @Override
    public ImageFrom getImageFrom() {
        return this.from;
    }

    /**
     * Forwards to setRecyclable, which returns this, so the chaining result is the same object.
     */
    @Override
    public DecodedImage markRecyclable(boolean z) {
        setRecyclable(z);
        return this;
    }

    @Override
    public boolean isCached() {
        return this.cached;
    }

    public ImageResult setCached(boolean z) {
        this.cached = z;
        return this;
    }

    @Override
    public void setImageFrom(ImageFrom imageFrom) {
        this.from = imageFrom;
    }

    @Override
    public boolean isRecyclable() {
        return this.recyclable;
    }

    public ImageResult setRecyclable(boolean z) {
        this.recyclable = z;
        return this;
    }

    /**
     * Passes the held bitmap and the given cache to BitmapRecycler.release; the bitmap field
     * itself is not cleared.
     */
    @Override
    public void recycle(BitmapCache bitmapCache) {
        BitmapRecycler.release(this.bitmap, bitmapCache);
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * A null argument is ignored, so once a bitmap is held it can only be replaced, never cleared
     * through here.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) this.bitmap = bitmap;
    }
}
