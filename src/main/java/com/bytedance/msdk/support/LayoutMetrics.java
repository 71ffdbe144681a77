/*
 * Read-only layout measurements: a float density plus int values for content size, padding,
 * margins and offsets.
 */
package com.bytedance.msdk.support;

/**
 * 布局基础属性定义
 */
public interface LayoutMetrics {
    float getDensity();

    int getContentWidth();

    int getContentHeight();

    int getPaddingTop();

    int getPaddingBottom();

    int getMarginStart();

    int getMarginEnd();

    int getMarginTop();

    int getMarginBottom();

    int getLeftOffset();

    int getRightOffset();

    int getTopOffset();

    int getBottomOffset();
}
