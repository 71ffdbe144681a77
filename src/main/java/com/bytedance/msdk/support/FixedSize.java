/*
 * Holds a width and height pair that compares, hashes and prints by value, for use as a map key or
 * in logs.
 */
package com.bytedance.msdk.support;

import java.util.Locale;

/**
 * 尺寸类，表示宽和高。
 */
public class FixedSize {

    /**
     * Fields are public and mutable, so a FixedSize used as a hash key must not change afterwards,
     * or it will no longer be found.
     */
    public int width;
    public int height;

    public FixedSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (this == o) {
            return true;
        } else if (o instanceof FixedSize) {
            FixedSize size = (FixedSize) o;
            return width == size.width && height == size.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example 3x4 hashes to 31*3+4 = 97.
        return 31 * width + height;
    }

    @Override
    public String toString() {
        // Locale.US keeps the digits ASCII whatever the device locale; 3x4 prints as
        // FixedSize(3x4).
        return String.format(Locale.US, "FixedSize(%dx%d)", width, height);
    }
}
