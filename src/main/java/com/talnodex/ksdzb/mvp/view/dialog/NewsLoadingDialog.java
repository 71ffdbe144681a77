/*
 * Shows a full-screen, non-cancellable loading dialog whose picture and title are chosen by an
 * integer code, and closes itself after 15 seconds unless it is dismissed sooner. show returns the
 * instance already registered under the same tag if there is one. Otherwise it adds a new one and
 * runs the pending transactions so a later lookup finds it at once. initData schedules the delayed
 * dismiss through ThreadPool, and onDestroyView removes it.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.money.common.utils.thread.ThreadPool;
import com.talnodex.base.framework.BaseDialogFragment;
import com.talnodex.ksdzb.R;

public class NewsLoadingDialog extends BaseDialogFragment {
    @Override
    public int getLayoutId() {
        return 2131493383;
    }

    /**
     * Returns null for a null activity. Example: two calls in a row return the same instance and
     * ignore the second code, because executePendingTransactions made the first fragment findable
     * by tag.
     */
    public static NewsLoadingDialog show(FragmentActivity activity, int fun){
        if(activity == null){
            return null;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        String tag = "NewsLoadingDialog";
        Fragment f = fragmentManager.findFragmentByTag(tag);
        if (f instanceof NewsLoadingDialog) {
            return (NewsLoadingDialog) f;
        }
        NewsLoadingDialog dialog = new NewsLoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("fun", fun);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, tag);
        // Commits the add immediately; otherwise the fragment would only become findable later,
        // and a quick second call could add a duplicate.
        fragmentManager.executePendingTransactions();
        VdsAgent.showDialogFragment(dialog, fragmentManager, tag);
        return dialog;
    }

    /**
     * Posted with a delay by startDismissTimer. It uses the state-loss variant because it may fire
     * after the activity has saved its state.
     */
    public Runnable dismissTask = () -> dismissAllowingStateLoss();

    /**
     * Stays 0 when there are no arguments, and 0 selects the default case below.
     */
    public int loadingType ;

    @Override
    public void initViews(View rootView){
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Swallows back presses, so only the timer or a caller's dismiss closes this
                // dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        ImageView mIvBg = rootView.findViewById(R.id.iv_bg);
        TextView tvTitle = rootView.findViewById(R.id.tv_loading_title);

        Bundle bundle = getArguments();
        if (bundle != null){
            loadingType = bundle.getInt("fun", 0);
        }

        // Each code picks an image and a title. Codes 4 and 7 share an image, as do 5 and 227, and
        // any unlisted code such as 0 or 6 falls through to the default pair.
        switch (loadingType){
            case 1:
                mIvBg.setImageResource(2131231227);
                tvTitle.setText(2131755062);
                break;
            case 2:
                mIvBg.setImageResource(2131231229);
                tvTitle.setText(2131755064);
                break;
            case 3:
                mIvBg.setImageResource(2131231230);
                tvTitle.setText(2131755065);
                break;
            case 4:
                mIvBg.setImageResource(2131231231);
                tvTitle.setText(2131755066);
                break;
            case 5:
                mIvBg.setImageResource(2131231232);
                tvTitle.setText(2131755068);
                break;
            case 7:
                mIvBg.setImageResource(2131231231);
                tvTitle.setText(2131755067);
                break;
            case 227:
                mIvBg.setImageResource(2131231232);
                tvTitle.setText(2131755063);
                break;
            default:
                mIvBg.setImageResource(2131231233);
                tvTitle.setText(2131755069);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // Fills the screen, and dimAmount 0 keeps the system from darkening what is behind
                // the dialog.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                final WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.dimAmount = 0;
                window.setAttributes(attributes);
            }
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    @Override
    public void initData() {
        startDismissTimer();
    }

    @Override
    public void initListeners(View rootView) {

    }

    public final void startDismissTimer() {
        // 15 * 1000L is 15000 ms, the time after which dismissTask runs on the UI thread.
        ThreadPool.runUITask(dismissTask, 15 * 1000L);
    }

    public final void cancelDismissTimer() {
        // Setting the task to null after removing it makes a repeated call do nothing.
        if (dismissTask != null) {
            ThreadPool.removeUITaskCallbacks(dismissTask);
            dismissTask = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelled before super so the pending dismiss cannot run after the view has been torn
        // down.
        cancelDismissTimer();
        super.onDestroyView();
    }
}
