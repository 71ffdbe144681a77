/*
 * A centered confirmation dialog that the user can close only through its yes or no button. Its
 * title, description and button texts come from resource IDs the caller stores in textResIds
 * before the dialog is shown. initViews sets up the window, applies the texts, then starts a
 * repeating scale pulse on the yes button. Each button dismisses the dialog and then runs its
 * callback if one is set, and onDestroyView cancels the pulse.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnodex.base.framework.BaseDialogFragment;
import com.talnodex.ksdzb.R;

public class VideoAdConfirmDialog extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_desc)
    public TextView mTvDesc;
    @BindView(R.id.tv_yes)
    public TextView mTvYes;
    @BindView(R.id.tv_no)
    public TextView mTvNo;
    public ClickCallback yesCallback;
    public ClickCallback noCallback;
    /**
     * A slot holding zero, which is the default, or a negative value is skipped in initViews, so
     * that view keeps the text from the layout.
     */
    public int[] textResIds = new int[4]; // 0:title, 1:desc, 2:yesText, 3:noText
    public AnimatorSet pulseAnimator;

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
        // Taps outside the dialog and the back key both do nothing, so only onYesClick or
        // onNoClick can close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // With textResIds = {R.string.x, 0, 0, 0}, only the title changes and the other three
        // views show their layout text.
        if (textResIds[0] > 0) {
            mTvTitle.setText(textResIds[0]);
        }
        if (textResIds[1] > 0) {
            mTvDesc.setText(textResIds[1]);
        }
        if (textResIds[2] > 0) {
            mTvYes.setText(textResIds[2]);
        }
        if (textResIds[3] > 0) {
            mTvNo.setText(textResIds[3]);
        }
        
        startPulseAnimation();
    }
    
    /**
     * Builds the AnimatorSet on the first call only and reuses it after that. One cycle scales
     * mTvYes from 1 to 1.15 over 300 ms and back over another 300 ms, so each pulse takes 600 ms.
     * The end listener starts the set again, and that is what makes the pulse loop.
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
                    // The loop goes on only while the fragment's user-visible hint is true and
                    // mTvYes is bound. AnimatorSet.cancel also calls onAnimationEnd, so the cancel
                    // in onDestroyView goes through this same check.
                    if (getUserVisibleHint() && mTvYes != null) {
                       pulseAnimator.start();
                    }
                }
            });
        }
        pulseAnimator.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This stays null if startPulseAnimation never ran.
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
        return R.layout.dialog_video_ad_confirm;
    }

    @OnClick({R.id.tv_no})
    public void onNoClick() {
        // Dismissing with state loss allowed means the tap still closes the dialog after the host
        // has saved its state. The callback runs only after the dismiss has been requested.
        dismissAllowingStateLoss();
        if (noCallback != null) {
            noCallback.onClick();
        }
    }

    @OnClick({R.id.tv_yes})
    public void onYesClick() {
        dismissAllowingStateLoss();
        if (yesCallback != null) {
            yesCallback.onClick();
        }
    }

    /**
     * The callback takes no arguments, so the button it answers is known only from the field,
     * yesCallback or noCallback, it was stored in.
     */
    public interface ClickCallback {
        void onClick();
    }

}
