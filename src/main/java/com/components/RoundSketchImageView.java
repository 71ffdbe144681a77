/*
 * Clips a SketchImageView's drawing to a rounded rectangle covering the whole view, once a nonzero
 * radius is set. onSizeChanged builds the path. draw applies it around the parent's drawing inside
 * a save/restore pair, so the clip does not carry over to later drawing on the canvas.
 */
package com.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import me.panpf.sketch.SketchImageView;

public class RoundSketchImageView extends SketchImageView {

    public int radius;
    public Path clipPath;
    public Paint paint = new Paint();
    public RectF rect;

    public RoundSketchImageView(Context context) {
        this(context, null);
    }

    public RoundSketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        if (clipPath != null) {
            canvas.clipPath(clipPath);
        }
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With radius 0 no path is made, and draw skips clipping.
        if (radius != 0) {
            if (clipPath == null) {
                clipPath = new Path();
                rect = new RectF();
            }
            clipPath.reset();
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
    }

    /**
     * Only stores the value, because the path is built in onSizeChanged. Set the radius before the
     * view is sized, or the new value takes effect only at the next size change.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
