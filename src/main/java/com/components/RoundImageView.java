/*
 * Draws an image clipped to a circle, with an optional ring outline around it. init reads the
 * outline color resource and width from styled attributes. onSizeChanged rebuilds the circular
 * clip path and the outline bounds from the new size, and onDraw uses both. Because contentRect is
 * created only in onSizeChanged, drawing the outline relies on a size having been set first.
 */
package com.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bytedance.msdk.support.ScreenUtils;
import com.bytedance.sdk.openadsdk.R;

public class RoundImageView extends AppCompatImageView {
    public Paint maskPaint;
    public Paint borderPaint;
    public int borderWidth;
    public RectF contentRect;
    /**
     * 圆形裁剪路径
     */
    public Path clipPath = new Path();


    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, com.talnodex.ksdzb.R.styleable.RoundImageView);
        // Attribute index 0 is read as a color resource id and falls back to white. Index 1 is the
        // outline width in pixels and falls back to 4 dp. A width of 0 or less skips creating
        // borderPaint, and onDraw checks the same width before drawing the outline.
        int labelColor = array.getResourceId(0, R.color.white);
        borderWidth = array.getDimensionPixelSize(1, ScreenUtils.dpToPx(4.0F));
        array.recycle();

        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(Color.WHITE);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));

        if (borderWidth > 0) {
            borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(getResources().getColor(labelColor));
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * 按圆形裁剪后绘制图片，再画出描边
     */
    @Override
    public void onDraw(Canvas canvas) {
        canvas.clipPath(clipPath);
        // The image and mask are drawn into an offscreen layer, so the MULTIPLY mask blends only
        // with the image pixels. Multiplying by white leaves their colors unchanged, so the
        // visible shape comes from the clip path.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        canvas.drawPath(clipPath, maskPaint);
        canvas.restoreToCount(saveCount);
        if (borderWidth > 0) {
            // The outline follows the oval inside the padding, not the clip circle.
            canvas.drawArc(contentRect, 0, 360, false, borderPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //圆形裁剪区域
        clipPath.reset();
        // The radius comes from the width alone and sits 2 px inside the half-width. For w = 100
        // the circle has radius 48 and is centred horizontally at 50, whatever the height.
        clipPath.addCircle(w / 2f, h / 2f, w / 2f - 2f, Path.Direction.CCW);
        //描边所在区域
        contentRect = new RectF(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }
}
