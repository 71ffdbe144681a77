/*
 * Each face setter stores its data and calls startReveal, so handing over new data redraws at once
 * and restarts a one-second progress run for the listener. A separate, endless two-second sweep
 * drives scanFraction, which onDraw turns into a line across the view. Both animators are owned
 * here: stopAnimation cancels and drops them, and detaching from the window calls it. Overlay
 * coordinates arrive in image pixels and are multiplied by scaleRatio; mYOffsetDis is subtracted
 * first, and only for the CommonFaceBean rectangle and landmarks.
 */
package com.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.talnodex.ksdzb.bean.face.AgeCameraFaceBean;
import com.talnodex.ksdzb.bean.face.CommonFaceBean;
import com.talnodex.ksdzb.bean.face.FaceDetectBean;
import com.talnodex.ksdzb.bean.face.FaceRectBean;

/**
 * The scanned photo with a scan line sweeping down over it (startAnimation, repeated every 2 s
 * until stopAnimation), plus the detected face drawn on top (rectangles, contour or landmark
 * points, in image pixels times the scale ratio). Handing over a face runs a 1 s reveal whose
 * fraction goes to the listener, followed by onProgressComplete.
 */
public class FaceScanAnimView extends ImageView {

    /**
     * The reveal's value from 0 to 1 arrives here on each animation frame, and onProgressComplete
     * comes only after a reveal that ran to its end without being cancelled.
     */
    public interface AnimationListener {
        void onAnimationFraction(float fraction);

        void onProgressComplete();
    }

    public AnimationListener animationListener;
    public ValueAnimator scanAnimator;
    public ValueAnimator revealAnimator;
    /**
     * A negative value means no scan line; onDraw draws only for values of 0 or more, mapping 0..1
     * onto the view's height.
     */
    public float scanFraction = -1f;
    /**
     * Factor from image pixels to view pixels: a landmark at (100, 50) with a ratio of 0.5 is
     * drawn at (50, 25).
     */
    public float scaleRatio = 1f;
    /**
     * Subtracted in image pixels before scaling, and only from the CommonFaceBean rectangle and
     * landmarks.
     */
    public int mYOffsetDis;
    /**
     * The four face sources are independent; any set at the same time are all drawn, one over the
     * other.
     */
    public FaceDetectBean faceDetectBean;
    public AgeCameraFaceBean ageCameraFaceBean;
    public CommonFaceBean commonFaceBean;
    public float[] faceContour;

    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FaceScanAnimView(Context context) {
        this(context, null);
    }

    public FaceScanAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceScanAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke widths are given in dp: a 3 dp scan line is 6 px at density 2.
        float density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#FF7C3C"));
        linePaint.setStrokeWidth(3 * density);
        markPaint.setColor(Color.WHITE);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * density);
    }

    public void setAnimationListener(AnimationListener listener) {
        this.animationListener = listener;
    }

    public void setScaleRatio(float scaleRatio) {
        this.scaleRatio = scaleRatio;
        invalidate();
    }

    public void setmYOffsetDis(int yOffset) {
        this.mYOffsetDis = yOffset;
        invalidate();
    }

    public void setFaceDetectBean(FaceDetectBean bean) {
        this.faceDetectBean = bean;
        startReveal();
    }

    public void setAgeCameraFaceBean(AgeCameraFaceBean bean) {
        this.ageCameraFaceBean = bean;
        startReveal();
    }

    public void setCommonFaceBean(CommonFaceBean bean) {
        this.commonFaceBean = bean;
        startReveal();
    }

    public void setFaceContour(float[] contour) {
        this.faceContour = contour;
        startReveal();
    }

    public void startAnimation() {
        // Calling this again while a sweep runs keeps the current animator, so no second endless
        // animator is started.
        if (scanAnimator != null && scanAnimator.isRunning()) {
            return;
        }
        scanAnimator = ValueAnimator.ofFloat(0f, 1f);
        scanAnimator.setDuration(2000);
        scanAnimator.setInterpolator(new LinearInterpolator());
        // With an infinite repeat count, only stopAnimation or detaching from the window ends the
        // sweep.
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.addUpdateListener(animation -> {
            scanFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        scanAnimator.addListener(new AnimatorListenerAdapter() {
            // Resetting to -1 on cancel stops the last drawn frame from leaving a scan line
            // behind.
            @Override
            public void onAnimationCancel(Animator animation) {
                scanFraction = -1f;
                invalidate();
            }
        });
        scanAnimator.start();
    }

    public void stopAnimation() {
        if (scanAnimator != null) {
            scanAnimator.cancel();
            // Dropping the reference lets the next startAnimation build a fresh animator.
            scanAnimator = null;
        }
        if (revealAnimator != null) {
            revealAnimator.cancel();
            revealAnimator = null;
        }
    }

    /**
     * Runs once per face handed over; a cancelled reveal does not report completion.
     */
    public final void startReveal() {
        // Invalidating first shows the new face data right away, before the reveal's first frame.
        invalidate();
        if (revealAnimator != null) {
            // Cancelling the old reveal sets its cancelled flag, so only the newest face reports
            // completion.
            revealAnimator.cancel();
        }
        final ValueAnimator reveal = ValueAnimator.ofFloat(0f, 1f);
        revealAnimator = reveal;
        reveal.setDuration(1000);
        reveal.addUpdateListener(animation -> {
            if (animationListener != null) {
                animationListener.onAnimationFraction((float) animation.getAnimatedValue());
            }
        });
        reveal.addListener(new AnimatorListenerAdapter() {
            // The flag is needed because ValueAnimator also calls onAnimationEnd after
            // onAnimationCancel, so a cancelled reveal would otherwise report completion.
            public boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && animationListener != null) {
                    animationListener.onProgressComplete();
                }
            }
        });
        reveal.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps the endless sweep from invalidating a view that is no longer
        // attached.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layers are drawn in order: detect rectangles, age contour, common rectangle and
        // landmarks, plain contour, and the scan line last, on top.
        if (faceDetectBean != null && faceDetectBean.getFaceList() != null) {
            for (FaceRectBean rect : faceDetectBean.getFaceList()) {
                canvas.drawRect(rect.left * scaleRatio, rect.top * scaleRatio,
                        rect.right * scaleRatio, rect.bottom * scaleRatio, markPaint);
            }
        }
        if (ageCameraFaceBean != null) {
            drawPoints(canvas, ageCameraFaceBean.getFaceContour(), 0);
        }
        if (commonFaceBean != null) {
            RectF face = commonFaceBean.getFaceRect();
            if (face != null) {
                // Example: top 200, offset 40 and ratio 0.5 put the rectangle's top edge at (200 -
                // 40) * 0.5 = 80.
                canvas.drawRect(face.left * scaleRatio, (face.top - mYOffsetDis) * scaleRatio,
                        face.right * scaleRatio, (face.bottom - mYOffsetDis) * scaleRatio, markPaint);
            }
            drawPoints(canvas, commonFaceBean.getLandmarks(), mYOffsetDis);
        }
        drawPoints(canvas, faceContour, 0);
        if (scanFraction >= 0f) {
            // Example: a fraction of 0.25 in an 800 px tall view draws the line at y = 200.
            float y = scanFraction * getHeight();
            canvas.drawLine(0, y, getWidth(), y, linePaint);
        }
    }

    /**
     * Points come as x,y pairs in image pixels.
     */
    public final void drawPoints(Canvas canvas, float[] points, int yOffset) {
        if (points == null) {
            return;
        }
        // The i + 1 bound skips a trailing unpaired value: five values draw two points.
        for (int i = 0; i + 1 < points.length; i += 2) {
            // The dot radius is a fixed 2 px; it is not multiplied by scaleRatio or by density.
            canvas.drawCircle(points[i] * scaleRatio, (points[i + 1] - yOffset) * scaleRatio, 2f, markPaint);
        }
    }
}
