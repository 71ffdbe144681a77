/*
 * Draws a translucent overlay rectangle over a Sketch image view, clipped to a shape. The progress
 * field drives drawing: -1 turns it off, and resource ready, load failure and load cancel all set
 * it back to -1, while onSizeChanged and updateProgress give it other values. The paint and the
 * clip rectangle are created on the first draw and reused afterwards; setColor and setShape report
 * whether anything changed.
 */
package com.bytedance.msdk.support;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;
import me.panpf.sketch.viewfun.FunctionPropertyView;

public class ProgressFunction extends ViewFunction {
    public Paint paint;
    public Rect clipRect;
    public FunctionPropertyView view;
    public Shape shape;
    public int color = 0x22000000;
    public float progress = -1;

    public ProgressFunction(FunctionPropertyView view) {
        this.view = view;
    }

    @Override
    public boolean updateProgress(LoadInfo info) {
        // A completed info maps to 0, and anything else, including null, maps to -1. For example,
        // moving from -1 to a completed load gives 0 and returns true, while repeating the call
        // returns false.
        long progress = info != null && info.isCompleted() ? 0 : -1;
        boolean result = this.progress != progress;
        this.progress = progress;
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // progress为-1时表示没有进度，不绘制
        if (progress == -1) {
            return;
        }

        //按Shape的样式裁剪
        Shape clipShape = resolveShape();
        if (clipShape != null) {
            // Saving before the try keeps the later restore balanced even when clipPath throws.
            canvas.save();
            try {
                if (clipRect == null) {
                    clipRect = new Rect();
                }
                clipRect.set(view.getPaddingLeft(), view.getPaddingTop(),
                        view.getWidth() - view.getPaddingRight(), view.getHeight() - view.getPaddingBottom());
                canvas.clipPath(clipShape.toPath(clipRect));
            } catch (UnsupportedOperationException e) {
                Logger.warn("ShowProgressFunction", "The current environment doesn't support clipPath has shut down automatically hardware acceleration");
                // Where clipPath is unsupported, the view is switched to a software layer, and
                // this draw goes on without the clip.
                view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                e.printStackTrace();
            }
        }

        // The paint is built once with the current color; setColor afterwards updates it in place.
        if (paint == null) {
            paint = new Paint();
            paint.setColor(color);
            paint.setAntiAlias(true);
        }

        // The top edge moves down by progress times the view height: with height 200, progress 0.5
        // and top padding 10, the rectangle starts at 110.
        canvas.drawRect(view.getPaddingLeft(), (float) (view.getPaddingTop() + progress * view.getHeight()),
                view.getWidth() - view.getPaddingLeft() - view.getPaddingRight(),
                view.getHeight() - view.getPaddingTop() - view.getPaddingBottom(), paint);

        if (clipShape != null) {
            canvas.restore();
        }

    }

    @Override
    public boolean onSizeChanged(int width, int height) {
        // Float division gives the height to width ratio, so 100 by 200 gives 0.5 rather than
        // truncating to 0; a width of 0 yields Infinity or NaN.
        progress = (float) height / width;
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, ImageFrom from, ResultInfo info) {
        progress = -1;
        return true;
    }

    @Override
    public boolean onLoadFailed(ErrorCause cause) {
        progress = -1;
        return true;
    }

    @Override
    public boolean onLoadCancelled(CancelCause cause) {
        progress = -1;
        return false;
    }

    public boolean setColor(int color) {
        if (this.color == color) {
            return false;
        }

        this.color = color;

        if (this.paint != null) {
            this.paint.setColor(color);
        }

        return true;
    }

    public boolean setShape(Shape shape) {
        // Shapes are compared by reference, so an equal but distinct Shape still counts as a
        // change.
        if (this.shape == shape) {
            return false;
        }

        this.shape = shape;

        return true;
    }

    /**
     * The lookup order is this function's own shape, then the display cache's options, then the
     * view's options; null means the overlay is drawn unclipped.
     */
    public final Shape resolveShape() {
        Shape shape = this.shape;
        if (shape != null) {
            return shape;
        }

        DisplayCache displayCache = view.getDisplayCache();
        shape = displayCache != null ? displayCache.options.getShape() : null;
        if (shape != null) {
            return shape;
        }

        shape = view.getOptions().getShape();
        if (shape != null) {
            return shape;
        }

        return null;
    }
}
