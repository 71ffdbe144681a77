/*
 * Shows a full-screen, non-cancellable two-button dialog after a face check fails, and reports its
 * display and each button press to AnalyticsEvents, tagged with a function name. The static show
 * method builds the fragment, stores both callbacks in fields, passes the function name through
 * the arguments bundle and adds the fragment under a fixed tag. initViews later reads that name
 * back, blocks the back key and fires the show event. A button click dismisses first, then runs
 * its callback, then logs, and both callbacks are dropped in onDestroyView.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.bytedance.msdk.support.AnalyticsEvents;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talnodex.base.framework.BaseDialogFragment;
import com.talnodex.ksdzb.R;

public class FaceDetectErrorDialog extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return 2131492958;
    }

    /**
     * Callbacks are kept only in fields, not in the arguments bundle, so an instance the
     * FragmentManager restores on its own has none; both click handlers null-check them.
     */
    public FaceDetectErrorDialogListener leftListener;
    public FaceDetectErrorDialogListener rightListener;

    /**
     * Filled from the arguments in initViews, and it is "unknown" when there is no bundle or no
     * value was stored.
     */
    public String functionItem;//功能名称，用于数据上报


    /**
     * The listeners are set directly on the instance, while the function name goes through
     * setArguments, which the framework keeps across recreation. No lookup by tag is made, so each
     * call adds another dialog under "detect_error_dialog".
     */
    public static FaceDetectErrorDialog show(FragmentActivity activity, FaceDetectErrorDialogListener leftListener, FaceDetectErrorDialogListener rightListener,String functionItem) {
        final FaceDetectErrorDialog dialog = new FaceDetectErrorDialog();
        dialog.setLeftListener(leftListener);
        dialog.setRightListener(rightListener);
        Bundle bundle = new Bundle();
        bundle.putString("key_function_item", functionItem);
        dialog.setArguments(bundle);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        dialog.show(fragmentManager, "detect_error_dialog");
        VdsAgent.showDialogFragment(dialog, fragmentManager, "detect_error_dialog");
        return dialog;
    }


    public void setLeftListener(FaceDetectErrorDialogListener listener) {
        this.leftListener = listener;
    }

    public void setRightListener(FaceDetectErrorDialogListener listener) {
        this.rightListener = listener;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View rootView){
        //data
        Bundle bundle = getArguments();
        // A null bundle, a missing key or a null name passed to show all give "unknown", so the
        // analytics events receive a non-null value.
        functionItem = bundle != null ? bundle.getString("key_function_item","unknown") : "unknown";
        //logic
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes every back key event, both down and up, so the back button neither
                // closes the dialog nor reaches the activity while it is showing.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        // Together with the settings in onStart, this leaves the two buttons as the way to close
        // the dialog.
        this.setCancelable(false);
        //reporter
        AnalyticsEvents.onEvent("NoFacePopupShow", new String[]{"functionItem",functionItem});
    }

    @Override
    public void initListeners(View rootView){

    }

    @OnClick(R.id.leftButton)
    public void onLeftClick() {
        // Dismissing before calling back lets the listener open another screen or dialog without
        // this one still on top. The state-loss variant avoids an exception if the activity has
        // already saved its state.
        dismissAllowingStateLoss();
        if (leftListener != null) {
            leftListener.onClick();
        }
        // The event is logged after the callback, so an exception thrown by the listener means
        // this event is not sent.
        AnalyticsEvents.onEvent("NoFacePopupCancel", new String[]{"functionItem",functionItem});
    }

    @OnClick(R.id.rightButton)
    public void onRightClick() {
        dismissAllowingStateLoss();
        if (rightListener != null) {
            rightListener.onClick();
        }
        AnalyticsEvents.onEvent("NoFacePopupRetry", new String[]{"functionItem",functionItem});
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // Makes the window fill the screen, and dimAmount 0 means the system does not
                // darken what lies behind the dialog.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                final WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.dimAmount = 0;
                window.setAttributes(attributes);
            }
            dialog.setCanceledOnTouchOutside(false);
            // These flags are set on the Dialog object itself, in addition to the fragment-level
            // setCancelable call in initViews.
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the callbacks, which may reference the calling screen, when the view goes away;
        // any later click finds null and skips the call.
        rightListener = null;
        leftListener = null;
    }

    /**
     * The same single-method callback type serves both buttons, and it passes no data.
     */
    public interface FaceDetectErrorDialogListener {
        void onClick();
    }
}
