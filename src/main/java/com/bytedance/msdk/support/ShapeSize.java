/*
 * Holds a target width and height plus a scale type, and compares, hashes and prints by size
 * alone.
 */
package com.bytedance.msdk.support;

import android.widget.ImageView;

import java.util.Locale;

public class ShapeSize {

    public int width;
    public int height;
    public ImageView.ScaleType scaleType;

    /**
     * 设置缩放方式
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * 获取缩放方式
     */
    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public ShapeSize(int width, int height, ImageView.ScaleType scaleType) {
        this.width = width;
        this.height = height;
        this.scaleType = scaleType;
    }

    public ShapeSize() {
    }

    public static class Holder extends ShapeSize {
        static {
            new Holder();
        }

        public Holder() {
            super();
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equality ignores scaleType, and instanceof lets subclasses such as Holder equal a plain
        // ShapeSize of the same size.
        if (obj == null) return false;
        if (this == obj) return true;
        if (obj instanceof ShapeSize) {
            ShapeSize imageSize = (ShapeSize) obj;
            return this.width == imageSize.width && this.height == imageSize.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals since both use only width and height; for example 100x50 hashes
        // to 31*100+50 = 3150.
        return 31 * width + height;
    }

    @Override
    public String toString() {
        // Locale.US keeps the digits in ASCII form, giving for example ShapeSize(100x50).
        return String.format(Locale.US, "ShapeSize(%dx%d)", width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
