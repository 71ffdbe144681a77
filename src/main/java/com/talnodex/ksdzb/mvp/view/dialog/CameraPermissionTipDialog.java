/*
 * Shows a full-screen tip dialog with a transparent background and cancel and confirm buttons, and
 * reports the choice through TipListener. show() returns a dialog already attached under a fixed
 * tag rather than adding a second one. The generated view binding sends button clicks to
 * onViewClicked, and the back key goes to onKey. Cancel, confirm and back each notify the listener
 * if one is set, then dismiss with dismissAllowingStateLoss.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.bytedance.msdk.support.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talnodex.base.framework.BaseMvpDialogFragment;

import java.util.List;

public class CameraPermissionTipDialog extends BaseMvpDialogFragment implements DialogInterface.OnKeyListener {

    public TipListener listener;

    /**
     * An existing instance is returned as-is, so the caller sets the listener on whichever
     * instance comes back.
     */
    public static CameraPermissionTipDialog show(FragmentActivity activity) {
        String tag = "camera_permission_tip";
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment oldDialog = fragmentManager.findFragmentByTag(tag);
        if (oldDialog instanceof CameraPermissionTipDialog) {
            return (CameraPermissionTipDialog) oldDialog;
        }
        CameraPermissionTipDialog dialog = new CameraPermissionTipDialog();
        dialog.show(fragmentManager, tag);
        // Lets the analytics agent record the dialog being shown.
        VdsAgent.showDialogFragment(dialog, fragmentManager, tag);
        return dialog;
    }

    @Override
    public void initViews(View view) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Blocks dismissal by outside taps and routes key events to onKey.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(this);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners(View view) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Requested before super builds the content, because window features must be set before
        // content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void createPresenters(List<BasePresenter> list) {

    }

    @Override
    public int getLayoutId() {
        return 2131492959;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Unlike the other permission dialog, this one acts on key down: it notifies onDismiss,
        // then closes and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.onDismiss();
            }
            // Allowing state loss lets this close the dialog even after onSaveInstanceState.
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        // Window attributes are applied in onStart, once the dialog window exists. MATCH_PARENT on
        // both sides plus zero decor padding makes the layout fill the screen.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
                View decorView = window.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
            }
        }
    }

    @OnClick({2131298169, 2131298242})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131298169:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case 2131298242:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
        // Runs for every click, whether or not a listener is set.
        dismissAllowingStateLoss();
    }

    public void setListener(TipListener listener) {
        // May stay null; every callback site checks for null first.
        this.listener = listener;
    }

    public interface TipListener {
        void onCancel();

        void onConfirm();

        void onDismiss();
    }
}
