/*
 * Shows a non-cancellable dialog that explains a permission, optionally replacing its body text
 * with a caller-supplied string, and reports a cancel or confirm click to a listener before
 * closing. Both show overloads return the instance already attached under "permission_desc" if
 * there is one, and otherwise add a new fragment. Only the two-argument form passes text through
 * the arguments. The listener is a plain field set afterwards through setListener, so a click with
 * no listener set only dismisses.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talnodex.base.framework.BaseDialogFragment;
import com.talnodex.ksdzb.R;

public class PermissionDescFragment extends BaseDialogFragment {


    /**
     * Unlike the overload below, this sets no arguments, so initViews leaves the description view
     * as it was inflated.
     */
    public static PermissionDescFragment show(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        String tag = "permission_desc";
        Fragment f = fragmentManager.findFragmentByTag(tag);
        // Returning the fragment already registered under the tag prevents a second copy from
        // being added while one is attached.
        if (f instanceof PermissionDescFragment) {
            return (PermissionDescFragment) f;
        }

        PermissionDescFragment descFragment = new PermissionDescFragment();

        descFragment.show(fragmentManager, tag);
        VdsAgent.showDialogFragment(descFragment, fragmentManager, tag);
        return descFragment;
    }

    /**
     * The string passed as className is stored under DESC_KEY, and initViews later displays it
     * unchanged as the description.
     */
    public static PermissionDescFragment show(FragmentActivity activity, String className) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        String tag = "permission_desc";
        Fragment f = fragmentManager.findFragmentByTag(tag);
        if (f instanceof PermissionDescFragment) {
            return (PermissionDescFragment) f;
        }

        PermissionDescFragment descFragment = new PermissionDescFragment();
        Bundle arguments = new Bundle();
        arguments.putString(DESC_KEY,className);
        descFragment.setArguments(arguments);
        descFragment.show(fragmentManager, tag);
        VdsAgent.showDialogFragment(descFragment, fragmentManager, tag);
        return descFragment;
    }

    public PermissionDescListener listener;

    /**
     * A public static field read by both the show overload and initViews, so both use whatever
     * value it holds at that moment.
     */
    public static String DESC_KEY = "desc";

    @Override
    public void initData() {
    }

    @Override
    public void initViews(View rootView) {
        Bundle bundle = getArguments();
        if (bundle != null){
            String desc = bundle.getString(DESC_KEY);
            // Null or empty text leaves the description view as inflated.
            if (!TextUtils.isEmpty(desc)){
                ((TextView) rootView.findViewById(R.id.tv_permission_desc)).setText(desc);
            }
        }
    }

    @Override
    public void initListeners(View rootView) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Makes the dialog closable only through its two buttons, neither by touching outside nor
        // by the back key.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return 2131492962;
    }

    @OnClick({R.id.tv_permission_desc_cancel, R.id.tv_permission_desc_confirm})
    public void onViewClicked(View view) {
        // Both buttons share this handler and the view id picks the callback. The dialog is
        // dismissed afterwards whichever button was pressed, even with no listener set.
        switch (view.getId()) {
            case R.id.tv_permission_desc_cancel:
                if (listener != null){
                    listener.onCancel();
                }
                break;
            case R.id.tv_permission_desc_confirm:
                if (listener != null){
                    listener.onConfirm();
                }
                break;
        }
        dismissAllowingStateLoss();
    }

    public void setListener(PermissionDescListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the user's choice: onCancel for the cancel view and onConfirm for the confirm view.
     */
    public interface PermissionDescListener {
        void onCancel();

        void onConfirm();
    }
}
