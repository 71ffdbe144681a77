package com.bytedance.msdk.support;

/**
 * A color given as ARGB.
 */
public class ColorValue {
    public final int color;

    public ColorValue(int color) {
        this.color = color;
    }
}
