/*
 * Turns a horizontal SeekBar on its side. Width and height are swapped when measuring and sizing,
 * and the canvas is rotated before drawing. Touches are handled here: each touch's y becomes a
 * progress value, with the stored listener's start and stop called around the drag. setProgress
 * re-runs the swapped size change after every value so the thumb follows.
 */
package com.talnodex.ksdzb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar drawn and dragged bottom-to-top: the bottom end is 0 and the top end is getMax().
 * Listeners set through setOnSeekBarChangeListener get start, change and stop callbacks as with a
 * horizontal bar.
 */
public class VerticalSeekBar extends SeekBar {

    /**
     * Kept here because onTouchEvent sends start and stop itself rather than through SeekBar's
     * touch handling.
     */
    public OnSeekBarChangeListener changeListener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        changeListener = listener;
        super.setOnSeekBarChangeListener(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The bar is laid out horizontally with width and height swapped.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: if the base bar measures itself 300 wide and 40 high under the swapped specs,
        // this view ends up 40 wide and 300 high.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rotation turns the bar upright and the shift by the height brings it back into view,
        // which puts its left end, progress 0, at the bottom.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Moves the thumb, which the rotated layout does not do by itself.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (changeListener != null) {
                    changeListener.onStartTrackingTouch(this);
                }
                trackTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                trackTouch(event);
                if (changeListener != null) {
                    changeListener.onStopTrackingTouch(this);
                }
                break;
            // A cancelled gesture ends tracking without moving the progress.
            case MotionEvent.ACTION_CANCEL:
                if (changeListener != null) {
                    changeListener.onStopTrackingTouch(this);
                }
                break;
        }
        // Every action is consumed, so the rest of the gesture keeps coming here.
        return true;
    }

    public final void trackTouch(MotionEvent event) {
        int height = getHeight() - getPaddingLeft() - getPaddingRight();
        // With no usable length yet, such as before layout, the touch is ignored.
        if (height <= 0) {
            return;
        }
        float y = event.getY() - getPaddingLeft();
        // Touches past either end are clamped. Example: length 200, no padding, a touch at y 50
        // and max 100 give 50/200 = 0.25, so fraction 0.75 and progress 75.
        float fraction = 1f - Math.max(0f, Math.min(1f, y / height));
        setProgress(Math.round(fraction * getMax()));
    }
}
