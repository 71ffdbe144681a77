/*
 * Shows a centred, wrap-content, non-cancellable dialog whose title and two button labels come
 * from string resource ids, with a button hidden when its id is zero or less. show stores the
 * callbacks and the three ids, then adds the fragment. The ids are applied in two places: setTexts
 * applies them when the views are already bound, and initViews applies them once binding has
 * happened. Clicking a button dismisses first and then runs its callback, and the callbacks are
 * cleared in onDestroyView.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talnodex.base.framework.BaseDialogFragment;
import com.talnodex.ksdzb.R;

public class FaceErrorDialog extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return 2131492961;
    }

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.leftButton)
    public TextView mTvLeft;
    @BindView(R.id.rightButton)
    public TextView mTvRight;

    public FaceErrorDialogListener leftListener;
    public FaceErrorDialogListener rightListener;

    /**
     * Holds the title, left and right ids in that order; initViews needs exactly three entries and
     * otherwise dismisses at once. It is a plain field and is not part of the arguments bundle.
     */
    public int[] textResIds;

    /**
     * Example: show(activity, t, 0, r, a, b) hides the left button and shows only the right one,
     * with its start margin set to 0. No lookup by tag is made, so each call adds a new dialog
     * under "error_dialog".
     */
    public static FaceErrorDialog show(FragmentActivity activity, @StringRes int title, @StringRes int left, @StringRes int right, FaceErrorDialogListener leftListener, FaceErrorDialogListener rightListener) {
        final FaceErrorDialog dialog = new FaceErrorDialog();
        dialog.setLeftListener(leftListener);
        dialog.setRightListener(rightListener);
        dialog.setTexts(title, left, right);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        dialog.show(fragmentManager, "error_dialog");
        VdsAgent.showDialogFragment(dialog, fragmentManager, "error_dialog");
        return dialog;
    }


    public void setLeftListener(FaceErrorDialogListener listener) {
        this.leftListener = listener;
    }

    public void setRightListener(FaceErrorDialogListener listener) {
        this.rightListener = listener;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View rootView){
        final Dialog dialog = getDialog();
        Window window = dialog.getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // FLAG_FORCE_NOT_FULLSCREEN keeps the status bar visible while this dialog is up.
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        this.setCancelable(false);

        // Without all three ids there is nothing to apply, so the dialog closes itself instead of
        // showing the layout's own text.
        if (textResIds == null || textResIds.length != 3){
            dismissAllowingStateLoss();
            return;
        }
        mTvTitle.setText(textResIds[0]);

        // A value of zero or less hides the button instead of passing it to setText.
        if (textResIds[1] <= 0){
            mTvLeft.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvLeft, View.GONE);
        }
        else {
            mTvLeft.setText(textResIds[1]);
        }

        if (textResIds[2] <= 0){
            mTvRight.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvRight, View.GONE);
        }
        else {
            mTvRight.setText(textResIds[2]);
            // When only the right button is shown, its start margin is set to 0 so it is not
            // offset by space meant for the missing left button.
            if (textResIds[1] <= 0){
                // The cast assumes the button's parent is a LinearLayout; any other parent type
                // would throw ClassCastException here.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvRight.getLayoutParams();
                layoutParams.setMarginStart(0);
                mTvRight.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void initListeners(View rootView){

    }

    @OnClick(R.id.leftButton)
    public void onLeftClick() {
        // Dismiss comes before the callback, the same order as the right button, and neither
        // handler sends an analytics event.
        dismissAllowingStateLoss();
        if (leftListener != null) {
            leftListener.onClick();
        }
    }

    @OnClick(R.id.rightButton)
    public void onRightClick() {
        dismissAllowingStateLoss();
        if (rightListener != null) {
            rightListener.onClick();
        }
    }


    /**
     * The ids are always recorded so initViews can apply them later. When it is called before
     * binding, as show does, mTvTitle is still null and it stops there. On a dialog whose views
     * are bound, it updates the title and labels at once with the same zero-means-hidden rule.
     */
    public void setTexts(@StringRes int title, @StringRes int left, @StringRes int right){
        textResIds = new int[]{title,left,right};

        if (mTvTitle == null){
            return;
        }

        mTvTitle.setText(title);

        if (left <= 0){
            mTvLeft.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvLeft, View.GONE);
        }
        else {
            mTvLeft.setText(left);
        }

        if (right <= 0){
            mTvRight.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvRight, View.GONE);
        }
        else {
            mTvRight.setText(right);
            if (left <= 0){
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mTvRight.getLayoutParams();
                layoutParams.setMarginStart(0);
                mTvRight.setLayoutParams(layoutParams);
            }
        }

    }

    @Override
    public void onDestroyView() {
        // Only the callbacks are released here; textResIds stays set on the instance.
        super.onDestroyView();
        rightListener = null;
        leftListener = null;
    }

    /**
     * The same callback type is used for both buttons, and it carries no data.
     */
    public interface FaceErrorDialogListener {
        void onClick();
    }
}
