/*
 * Shows a one-button notice in an AlertDialog built from a layout with the BaseDialog style;
 * tapping the confirm view or touching outside the dialog closes it.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.components.FontTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.talnodex.ksdzb.R;

public class PermissionFailDialog extends DialogFragment {

    public TextView confirmView;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_permission_fail, null, false);
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.BaseDialog).setView(view).create();
        // Touching outside the dialog also closes it, so the confirm button is not the only way
        // out.
        dialog.setCanceledOnTouchOutside(true);
        initViews(view);
        return dialog;
    }

    /**
     * Called from onCreateDialog before the dialog is returned, so confirmView is bound before the
     * fragment is shown; the layout must contain dialog_confirm or setting the listener fails on
     * null.
     */
    public final void initViews(View view) {

        FontTextView titleView = view.findViewById(R.id.dialog_title);

        confirmView = view.findViewById(R.id.dialog_confirm);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The tap is first reported to the VdsAgent hook; apart from that, the click only
                // dismisses.
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
    }
}
