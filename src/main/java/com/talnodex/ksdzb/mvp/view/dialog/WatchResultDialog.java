/*
 * A result dialog that can't be canceled. It shows a blurred image decoded from imagePath, texts
 * from textResIds, and either a frame guide animation or a pulsing yes button. initViews sets up
 * the window, starts the blur off the main thread, applies the texts, and picks the animation from
 * AppConfig.shouldShowPsrd. A yes tap dismisses the dialog, calls AppConfig.clearShowPsrd, then
 * runs yesCallback. A no tap only dismisses and runs noCallback. The blur task is disposed in
 * onDestroy, and both animations are stopped in onDestroyView.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;
import com.bytedance.msdk.support.ScreenUtils;
import com.bytedance.msdk.support.AppContextHolder;
import io.reactivex.disposables.Disposable;
import com.bytedance.msdk.support.RxSchedulers;
import com.bytedance.msdk.support.AppConfig;
import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;
import com.talnodex.base.framework.BaseDialogFragment;
import com.talnodex.ksdzb.R;

public class WatchResultDialog extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_desc)
    public TextView mTvDesc;
    @BindView(R.id.tv_yes)
    public TextView mTvYes;

    public String imagePath;
    public ClickCallback yesCallback;
    public ClickCallback noCallback;
    /**
     * Only slots 0 to 2 are read. Slot 3 is never applied because this dialog sets no text on its
     * no button.
     */
    public int[] textResIds = new int[4]; // 0:title, 1:desc, 2:yesText
    public AnimatorSet pulseAnimator;
    
    @BindView(R.id.iv_result)
    public ImageView mIvResult;
    
    @BindView(R.id.guide_view)
    public ImageView mGuideView;
    
    /**
     * Does nothing unless the guide view is visible. The view's background must be an
     * AnimationDrawable, or the cast throws ClassCastException.
     */
    public void stopGuideAnimation() {
        if (mGuideView.getVisibility() != View.VISIBLE) return;
        
        AnimationDrawable animationDrawable = (AnimationDrawable) mGuideView.getBackground();
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    /**
     * Shows the guide view and starts its background frame animation. It needs the same
     * AnimationDrawable background as stopGuideAnimation.
     */
    public void startGuideAnimation() {
        mGuideView.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) mGuideView.getBackground();
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }
    
    /**
     * Holds the blur task that is running now, so it can be disposed when the image is reloaded or
     * the fragment is destroyed.
     */
    public Disposable blurDisposable;
    
    @Override
    public void onDestroy() {
        if (blurDisposable != null) {
            blurDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attr.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attr.gravity = Gravity.CENTER;
        window.setAttributes(attr);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        setCancelable(false);

        // A null or empty path skips loading, and iv_result keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(imagePath)) {
            loadBlurredImage();
        }
        
        if (textResIds[0] > 0) {
            mTvTitle.setText(textResIds[0]);
        }
        if (textResIds[1] > 0) {
            mTvDesc.setText(textResIds[1]);
        }
        if (textResIds[2] > 0) {
            mTvYes.setText(textResIds[2]);
        }
        
        // Only one of the two animations ever runs: the guide animation when the flag is set, the
        // yes-button pulse when it is not.
        if (AppConfig.shouldShowPsrd()) {
            startGuideAnimation();
        } else {
            startPulseAnimation();
        }
    }

    public final void loadBlurredImage() {
        // Cancel previous task if any
        if (blurDisposable != null) {
            blurDisposable.dispose();
        }
        
        // decodeFile runs on the io scheduler when the chain is subscribed. A null result, when the
        // file cannot be decoded, completes the chain without a value.
        blurDisposable = Maybe.fromCallable(() -> BitmapFactory.decodeFile(imagePath))
                .subscribeOn(Schedulers.io())
                .map(bitmap -> {
                    // The bitmap is scaled to a 138 dp square whatever its shape, so a non-square
                    // image is stretched before it is blurred.
                    int size = ScreenUtils.dpToPx(138.0F);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);

                    // API 18 and above blur with the RenderScript-based RSBlur at radius 50. Older
                    // devices use the FastBlur software path at radius 25.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        return RSBlur.blur(AppContextHolder.getContext(), scaledBitmap, 50);
                    } else {
                        return FastBlur.blur(scaledBitmap, 25, true);
                    }
                })
                .observeOn(RxSchedulers.get().mainThread())
                .subscribe(finalBitmap -> {
                   // The result arrives on the main thread, which is required to touch the view.
                   // This check skips it if unbinding has already cleared mIvResult.
                   if (mIvResult != null) {
                        mIvResult.setImageBitmap(finalBitmap);
                   }
                });
    }
    
    /**
     * Builds the same 600 ms enlarge-then-shrink loop on mTvYes as VideoAdConfirmDialog. It is
     * built once and started again by its end listener while the visible hint is true and mTvYes
     * is bound.
     */
    public final void startPulseAnimation() {
        if (pulseAnimator == null) {
            PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.15f);
            PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.15f);
            ObjectAnimator animEnlarge = ObjectAnimator.ofPropertyValuesHolder(mTvYes, holderX, holderY);
            animEnlarge.setDuration(300);
            
            PropertyValuesHolder holderXOur = PropertyValuesHolder.ofFloat("scaleX", 1.15f, 1f);
            PropertyValuesHolder holderYOur = PropertyValuesHolder.ofFloat("scaleY", 1.15f, 1f);
            ObjectAnimator animShrink = ObjectAnimator.ofPropertyValuesHolder(mTvYes, holderXOur, holderYOur);
            animShrink.setDuration(300);
            
            pulseAnimator = new AnimatorSet();
            pulseAnimator.play(animEnlarge).before(animShrink);
            pulseAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (getUserVisibleHint() && mTvYes != null) { // Check visibility after onAnimationEnd to restart
                       pulseAnimator.start();
                    }
                }
            });
        }
        pulseAnimator.start();
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, so mGuideView is read before the superclass tears the
        // view down.
        stopGuideAnimation();
        super.onDestroyView();
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        yesCallback = null;
    }

    @Override
    public void initListeners(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_watch_result;
    }

    @OnClick({R.id.tv_no})
    public void onNoClick() {
        dismissAllowingStateLoss();
        if (noCallback != null) {
            noCallback.onClick();
        }
    }

    @OnClick({R.id.tv_yes})
    public void onYesClick() {
        dismissAllowingStateLoss();
        // Only the yes path clears this flag, and a no tap leaves it as it is.
        AppConfig.clearShowPsrd();
        if (yesCallback != null) {
            yesCallback.onClick();
        }
    }

    public interface ClickCallback {
        void onClick();
    }

}
