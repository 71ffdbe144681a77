package com.components;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.bytedance.msdk.support.PushMessage;

/**
 * Pushed notice or service-stopped notice. A message whose flag is set stops the app: the dialog
 * cannot be cancelled and its button closes the page. show(activity, tag) without a message
 * removes the notice shown under that tag, e.g. when the maintenance strategy is lifted.
 */
public class PushDialog extends DialogFragment {

    public static final String ARG_MESSAGE = "ARG_MESSAGE";
    public static final String ARG_STOP = "ARG_STOP";

    public static void show(FragmentActivity activity, PushMessage message, String tag) {
        if (activity == null || message == null || activity.isFinishing()) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        // One notice per tag.
        if (fm.findFragmentByTag(tag) != null) {
            return;
        }
        PushDialog dialog = new PushDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message.getMessage());
        args.putBoolean(ARG_STOP, message.shouldShow());
        dialog.setArguments(args);
        dialog.setCancelable(!message.shouldShow());
        fm.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }

    public static void show(FragmentActivity activity, String tag) {
        if (activity == null) {
            return;
        }
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (shown instanceof PushDialog) {
            ((PushDialog) shown).dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final boolean stop = args.getBoolean(ARG_STOP);
        return new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(args.getString(ARG_MESSAGE))
                .setPositiveButton("知道了", (dialog, which) -> {
                    if (stop && getActivity() != null) {
                        getActivity().finish();
                    }
                })
                .create();
    }
}
