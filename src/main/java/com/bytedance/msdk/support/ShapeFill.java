/*
 * Immutable holder of a shape fill's settings: whether it is enabled, its path fill rule, and its
 * animatable colour and opacity, all fixed at construction.
 */
package com.bytedance.msdk.support;

import android.graphics.Path;

/**
 * The fill of a shape.
 */
public class ShapeFill {
    public final String name;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final ColorValue color;
    public final IntValue opacity;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, ColorValue color, IntValue opacity) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
    }
}
