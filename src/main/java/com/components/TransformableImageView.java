/*
 * Shows a picture through an image matrix that updateMatrix rebuilds from three pieces of state:
 * currentScale, kept between MIN_SCALE and MAX_SCALE, and the drag offset translateX/translateY.
 * setScale and pinch gestures both go through applyScale, but only pinches notify
 * scaleChangedListener; one-finger moves add to the offset. A new drawable resets the offset while
 * keeping the zoom, and size changes rebuild the matrix so the fit follows the view.
 */
package com.components;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView whose picture can be pinch-zoomed and dragged. The picture first fits the view
 * (scale 1); setScale zooms around the view centre without notifying, pinches (when touch is
 * enabled) report the new scale to the listener.
 */
public class TransformableImageView extends ImageView {

    public interface ScaleChangedListener {
        void onScaleChanged(float current);
    }

    /**
     * applyScale clamps into this range: setScale(20) leaves currentScale at 10, and setScale(0.2)
     * leaves it at 0.5.
     */
    public static final float MIN_SCALE = 0.5f;
    public static final float MAX_SCALE = 10f;

    public ScaleChangedListener scaleChangedListener;
    /**
     * False by default, so the view passes touches on to ImageView's own handling until
     * setCanTouch(true) is called.
     */
    public boolean canTouch;
    public float currentScale = 1f;
    public float translateX;
    public float translateY;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Reused and fully rebuilt by every updateMatrix call; it is assigned in a field initializer,
     * which runs after the ImageView constructor.
     */
    public Matrix drawMatrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;

    public TransformableImageView(Context context) {
        this(context, null);
    }

    public TransformableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // MATRIX is the scale type under which setImageMatrix takes effect; with any other scale
        // type the ImageView would lay the picture out itself.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous scale event, so it is
                // multiplied in: at scale 2, a factor of 1.1 gives 2.2. At the limit of 10,
                // spreading further leaves the scale at 10, and the listener is still told 10.
                applyScale(currentScale * detector.getScaleFactor());
                if (scaleChangedListener != null) {
                    scaleChangedListener.onScaleChanged(currentScale);
                }
                // Returning true consumes the factor, so the next factor is measured from this
                // event.
                return true;
            }
        });
    }

    public void setScaleChangedListener(ScaleChangedListener listener) {
        this.scaleChangedListener = listener;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setScale(float scale) {
        applyScale(scale);
    }

    public final void applyScale(float scale) {
        currentScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The offset belonged to the old picture and is cleared; currentScale is kept.
        translateX = 0;
        translateY = 0;
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before the first layout the size is 0 and updateMatrix returns early, so this call
        // builds the first real matrix.
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canTouch) {
            return super.onTouchEvent(event);
        }
        // The detector sees every event, including the pointer downs and ups it needs to start and
        // end a pinch.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning only happens with one finger and no pinch in progress. The last position
                // is updated either way, so the picture does not jump when a pinch ends.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    translateX += event.getX() - lastTouchX;
                    translateY += event.getY() - lastTouchY;
                    updateMatrix();
                }
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Re-anchor the drag on the finger that stays down.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastTouchX = event.getX(remaining);
                lastTouchY = event.getY(remaining);
                break;
        }
        // Returning true keeps the later events of the gesture coming to this view.
        return true;
    }

    /**
     * Fit-centre base transform, then the zoom around the view centre, then the drag offset,
     * limited so the picture cannot be dragged out of the view.
     */
    public final void updateMatrix() {
        Drawable drawable = getDrawable();
        // Uses the content area inside the padding.
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        // drawMatrix is still null while the ImageView constructor sets an XML src.
        if (drawMatrix == null || drawable == null || viewW <= 0 || viewH <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, viewW, viewH);
        // Fit-centre comes first: a 1000x500 picture in a 500x500 area is scaled by 0.5 to 500x250
        // and centred.
        drawMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        drawMatrix.postScale(currentScale, currentScale, viewW / 2f, viewH / 2f);
        RectF shown = new RectF(src);
        drawMatrix.mapRect(shown);
        // Half the overflow is the farthest the picture can move each way before an edge shows.
        // That picture at scale 2 is 1000x500, so maxX is 250 and maxY is 0; a picture smaller
        // than the area gets 0 and stays centred.
        float maxX = Math.max(0, (shown.width() - viewW) / 2f);
        float maxY = Math.max(0, (shown.height() - viewH) / 2f);
        // The clamped offset is stored back, so dragging past the edge does not build up distance
        // that would have to be undone.
        translateX = Math.max(-maxX, Math.min(maxX, translateX));
        translateY = Math.max(-maxY, Math.min(maxY, translateY));
        drawMatrix.postTranslate(translateX, translateY);
        setImageMatrix(drawMatrix);
    }
}
