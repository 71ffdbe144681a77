/*
 * Overlays a report with a blurred copy of the result image and a tappable container that forwards
 * clicks to a watch-ad listener and logs analytics. Visibility drives the animation: showing the
 * card starts either a frame animation or a looping scale bounce, depending on
 * AppConfig.shouldShowPsrd, and hiding it stops both. The child views are only looked up in
 * onFinishInflate, so the blur, visibility and animation methods depend on inflation having
 * happened. Once the user has clicked at least once, showing the card again swaps the description
 * text unless fixedDesc is set.
 */
package com.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.Observable;
import com.bytedance.msdk.support.AppContextHolder;
import com.bytedance.msdk.support.RxSchedulers;
import com.bytedance.msdk.support.AppConfig;
import jp.wasabeef.glide.transformations.internal.FastBlur;
import com.bytedance.msdk.support.AnalyticsEvents;
import jp.wasabeef.glide.transformations.internal.RSBlur;

public class ReportMaskLayout extends CardView implements View.OnClickListener {
    public ImageView blurImage;
    public TextView descText;
    public View container;
    /**
     * While this is null, clicks on the container do nothing and log nothing.
     */
    public View.OnClickListener watchAdListener;
    public AnimatorSet bounceAnimator;
    public ImageView frameAnimView;
    public String pageEntrance;
    public String functionItem;
    /**
     * Counts forwarded clicks; any value above zero switches the description text the next time
     * the card is shown.
     */
    public int clickCount;
    /**
     * When true, the description is never replaced after clicks.
     */
    public boolean fixedDesc;

    public ReportMaskLayout(Context context) {
        super(context);
    }

    public ReportMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportMaskLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFunctionInfo(String pageEntrance, String functionItem) {
        this.pageEntrance = pageEntrance;
        this.functionItem = functionItem;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Inflates the mask content into this card itself; the view fields below stay null until
        // this runs.
        LayoutInflater.from(getContext()).inflate(2131493331, this, true);
        blurImage = findViewById(R.id.iv_blur);
        descText = findViewById(R.id.mask_desc);
        container = findViewById(R.id.ll_container);
        container.setOnClickListener(this);
        frameAnimView = findViewById(R.id.iv_frame_anim);
        setCardElevation(0);
        setRadius(0);
    }

    public void setBlurBitmap(Bitmap bitmap) {
        // A corner radius of 0 gives square corners.
        blurBitmap(bitmap, 0);
    }

    public void setBlurBitmapScaleType(ImageView.ScaleType scaleType) {
        if (blurImage != null) {
            blurImage.setScaleType(scaleType);
        }
    }

    /**
     * radius sets the card corner radius, not the blur strength, which is fixed at 25.
     */
    public void blurBitmap(Bitmap bitmap, float radius) {
        setRadius(radius);
        // Works on a mutable ARGB_8888 copy so the caller's bitmap is not blurred in place;
        // blurring runs on the io scheduler and the result is applied on the main thread.
        Observable.just(bitmap.copy(Bitmap.Config.ARGB_8888, true))
                .subscribeOn(RxSchedulers.get().io())
                .map(bitmap1 -> {
                    // API 18 and above uses the RenderScript blur, and older devices use the pure
                    // Java blur.
                    if (Build.VERSION.SDK_INT >= 18) {
                        return RSBlur.blur(AppContextHolder.getContext(), bitmap1, 25);
                    } else {
                        return FastBlur.blur(bitmap1, 25, true);
                    }
                })
                .observeOn(RxSchedulers.get().mainThread())
                .subscribe(bitmap12 -> {
                    if (blurImage != null) {
                        blurImage.setImageBitmap(bitmap12);
                    }
                });
    }

    public void setWatchAdBtnOnClickListener(OnClickListener watchAdListener) {
        this.watchAdListener = watchAdListener;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This callback also fires when an ancestor's visibility changes, so the shadow event can
        // be logged more than once per display.
        if (visibility == VISIBLE) {
            AnalyticsEvents.onEvent("FilterResultShadow", new String[]{
                    "pageEntrance", pageEntrance,
                    "functionItem", functionItem
            });
        }
    }

    @Override
    public void onClick(View view) {
        if (watchAdListener != null) {
            // The psrd flag is cleared before the listener runs and the event is logged.
            AppConfig.clearShowPsrd();
            clickCount++;
            watchAdListener.onClick(view);
            AnalyticsEvents.onEvent("FilterResultWatchVideo", new String[]{
                    "pageEntrance", pageEntrance,
                    "functionItem", functionItem
            });
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Replaces the text only when the card is shown after at least one forwarded click.
        if (!fixedDesc && visibility == VISIBLE && clickCount > 0) {
            descText.setText(2131755058);
        }
        if (visibility == VISIBLE) {
            // Shows either the frame animation or the bounce, never both from this call.
            if (AppConfig.shouldShowPsrd()) {
                startFrameAnimation();
            } else {
                startBounce();
            }
        } else {
            if (bounceAnimator != null) {
                bounceAnimator.cancel();
            }
            stopFrameAnimation();
        }
    }

    public final void startBounce() {
        // Built once and reused on every later show.
        if (bounceAnimator == null) {
            PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("scaleX", 1, 1.15f);
            PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleY", 1, 1.15f);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(container, holder1, holder2);
            animator.setDuration(300);

            holder1 = PropertyValuesHolder.ofFloat("scaleX", 1.15f, 1f);
            holder2 = PropertyValuesHolder.ofFloat("scaleY", 1.15f, 1f);
            ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(container, holder1, holder2);
            animator2.setDuration(300);

            bounceAnimator = new AnimatorSet();
            // Grows the container to 1.15x over 300 ms, then shrinks it back over another 300 ms,
            // giving a 600 ms cycle.
            bounceAnimator.play(animator).before(animator2);
            bounceAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Loop the bounce while the view stays attached
                    if (isAttachedToWindow() && container != null) {
                        bounceAnimator.start();
                    }
                }
            });
        }
        bounceAnimator.start();
    }

    public void startFrameAnimation() {
        frameAnimView.setVisibility(VISIBLE);
        // Assumes the frame view's background is an AnimationDrawable; any other drawable type
        // throws a ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) frameAnimView.getBackground();
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    public void stopFrameAnimation() {
        // Stops the drawable only while the frame view is visible.
        if (frameAnimView.getVisibility() == VISIBLE) {
            AnimationDrawable animationDrawable = (AnimationDrawable) frameAnimView.getBackground();
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }
    }

    public void setFixedDesc(boolean fixedDesc) {
        this.fixedDesc = fixedDesc;
    }
}
