/*
 * Paints equal-width blocks side by side across the content area, one per entry of AQI_COLORS in
 * array order from left to right, each over the full padded height; nothing in the view marks a
 * value.
 */
package com.talnodex.ksdzb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The weather page's air-quality scale: six equal segments coloured from good (green) to
 * severely polluted (maroon), drawn as one horizontal bar.
 */
public class IndicatorView extends View {

    public static final int[] AQI_COLORS = {0xFF00E400, 0xFFFFFF00, 0xFFFF7E00, 0xFFFF0000, 0xFF99004C, 0xFF7E0023};

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        // Example: 600 px of content width over six colours gives 100 px blocks; widths stay
        // floats so the blocks add up to the full width.
        float segment = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) AQI_COLORS.length;
        for (int color : AQI_COLORS) {
            paint.setColor(color);
            canvas.drawRect(left, getPaddingTop(), left + segment, getHeight() - getPaddingBottom(), paint);
            left += segment;
        }
    }
}
