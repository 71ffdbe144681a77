/*
 * Adds two things to the rotated seek bar of the widget package: a thumb drawn from a resource at
 * a fixed dp size, and a rounded two-colour track built in code. Each setter rebuilds the thumb or
 * the track from the stored fields, so they can be called in any order. One OnSlideChangeListener
 * gets start, slide and stop, passed on from the base change listener. Slides are sent only
 * between start and stop, each with the thumb's y so a caller can place something beside it.
 */
package com.talnodex.ksdzb.tts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.SeekBar;

/**
 * The speech page's vertical slider: the vertical bar of the widget package with a settable
 * range, thumb, track width and colours, reporting start, slide (with the thumb's y in the
 * parent) and stop to one listener.
 */
public class VerticalSeekBar extends com.talnodex.ksdzb.widget.VerticalSeekBar {

    public interface OnSlideChangeListener {
        void onSeekBarStart(VerticalSeekBar seekBar, int progress);

        void onSeekBarSlide(VerticalSeekBar seekBar, int progress, int y);

        void onSeekBarStop(VerticalSeekBar seekBar, int progress);
    }

    public OnSlideChangeListener slideListener;
    /**
     * True from onStartTrackingTouch to onStopTrackingTouch; it gates the slide callback.
     */
    public boolean tracking;
    /**
     * Drawable resource id; while it is 0, applyThumb leaves the current thumb alone.
     */
    public int thumbRes;
    /**
     * Thumb size in pixels after dp conversion; while either is 0 the drawable is used at its own
     * size.
     */
    public int thumbWidth;
    public int thumbHeight;
    /**
     * Track thickness in pixels; half of it is the corner radius, so 0 gives square ends.
     */
    public int innerProgressWidth;
    public int unSelectColor = 0xFFC9CDD1;
    public int selectColor = 0xFFFF7C3C;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxProgress(int max) {
        setMax(max);
    }

    public void setThumb(int resId) {
        thumbRes = resId;
        applyThumb();
    }

    /**
     * Sizes are in dp.
     */
    public void setThumbSize(int width, int height) {
        // Example: 20×20 dp at density 3 gives a 60×60 px thumb.
        float density = getResources().getDisplayMetrics().density;
        thumbWidth = Math.round(width * density);
        thumbHeight = Math.round(height * density);
        applyThumb();
    }

    /**
     * Track thickness in dp.
     */
    public void setmInnerProgressWidth(int width) {
        innerProgressWidth = Math.round(width * getResources().getDisplayMetrics().density);
        // ProgressBar has setMinHeight and setMaxHeight only from API 29; on older systems only
        // the track drawable changes.
        if (Build.VERSION.SDK_INT >= 29) {
            setMinHeight(innerProgressWidth);
            setMaxHeight(innerProgressWidth);
        }
        applyTrack();
    }

    public void setUnSelectColor(int color) {
        unSelectColor = color;
        applyTrack();
    }

    public void setSelectColor(int color) {
        selectColor = color;
        applyTrack();
    }

    public void setOnSlideChangeListener(OnSlideChangeListener listener) {
        slideListener = listener;
        // This replaces any change listener set earlier. The widget's onTouchEvent calls
        // onStartTrackingTouch before its first setProgress, so tracking is already true for the
        // first slide.
        setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags are reported as slides, not values set from code.
                if (tracking && slideListener != null) {
                    slideListener.onSeekBarSlide(VerticalSeekBar.this, progress, getLocationY());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                if (slideListener != null) {
                    slideListener.onSeekBarStart(VerticalSeekBar.this, getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                if (slideListener != null) {
                    slideListener.onSeekBarStop(VerticalSeekBar.this, getProgress());
                }
            }
        });
    }

    /**
     * The thumb centre's y in the parent's coordinates.
     */
    public int getLocationY() {
        // The rotated bar places its left and right paddings along its height, so they bound the
        // track. Example: height 200, no padding, max 100 and progress 25 give fraction 0.25 and y
        // = top + 150, since progress 0 is at the bottom.
        int track = getHeight() - getPaddingLeft() - getPaddingRight();
        float fraction = getMax() > 0 ? getProgress() / (float) getMax() : 0f;
        return (int) (getTop() + getPaddingLeft() + (1f - fraction) * track);
    }

    public final void applyThumb() {
        // Nothing to apply until a resource is set; a size given earlier is used when setThumb
        // runs.
        if (thumbRes == 0) {
            return;
        }
        Drawable drawable = getResources().getDrawable(thumbRes);
        // The drawable is painted into a bitmap of exactly the requested pixel size, which fixes
        // the thumb's size whatever the resource's own bounds.
        if (drawable != null && thumbWidth > 0 && thumbHeight > 0) {
            Bitmap bitmap = Bitmap.createBitmap(thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, thumbWidth, thumbHeight);
            drawable.draw(canvas);
            drawable = new BitmapDrawable(getResources(), bitmap);
        }
        // This is SeekBar's setThumb(Drawable), not the int overload above.
        setThumb(drawable);
    }

    public final void applyTrack() {
        float radius = innerProgressWidth / 2f;
        GradientDrawable background = new GradientDrawable();
        background.setColor(unSelectColor);
        background.setCornerRadius(radius);
        GradientDrawable selected = new GradientDrawable();
        selected.setColor(selectColor);
        selected.setCornerRadius(radius);
        // The selected layer is clipped from the left of the unrotated bar, which the rotation
        // puts at the bottom, so the filled part grows upwards.
        LayerDrawable track = new LayerDrawable(new Drawable[]{background,
                new ClipDrawable(selected, Gravity.LEFT, ClipDrawable.HORIZONTAL)});
        // These ids let ProgressBar find the background and the layer whose level follows the
        // progress.
        track.setId(0, android.R.id.background);
        track.setId(1, android.R.id.progress);
        // The value read before the swap is set again afterwards, so the new progress layer is
        // drawn at it and the overridden setProgress moves the thumb.
        int progress = getProgress();
        setProgressDrawable(track);
        setProgress(progress);
    }
}
