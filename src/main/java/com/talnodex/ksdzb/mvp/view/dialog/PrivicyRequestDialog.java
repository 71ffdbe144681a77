/*
 * Shows a privacy consent dialog and reports the user's answer through the optional Listener.
 * onCreateDialog inflates the layout and calls initViews, which styles the texts, underlines the
 * policy link and routes all three buttons to onClick. Agree and cancel notify the listener and
 * then close the dialog. The policy link opens a web page and leaves the dialog open, so the user
 * can still answer.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.support.TextStyles;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.talnodex.ksdzb.R;

public class PrivicyRequestDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Optional callback that the caller sets before showing; when it is null, agree and cancel
     * still close the dialog but report nothing.
     */
    public Listener listener;

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_privicy_request,null,false);
        Dialog dialog = new AlertDialog.Builder(getContext()).setView(view).create();
        // Touching outside does not close the dialog, so the user answers with the buttons.
        dialog.setCanceledOnTouchOutside(false);
        initViews(view);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Color 0 is fully transparent ARGB, so only the layout's own background shows; the dialog
        // exists here because onCreateDialog has already run.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public final void initViews(View view) {

        TextView titleView = view.findViewById(R.id.privacy_title);
        TextView contentView = view.findViewById(R.id.dialog_txt);
        TextView policyView = view.findViewById(R.id.txt_policy);
        TextView agreeView = view.findViewById(R.id.txt_agree);
        TextView cancelView = view.findViewById(R.id.txt_cancel);

        TextStyles.applyTitleStyle(titleView);
        TextStyles.applyBodyStyle(contentView);
        TextStyles.applyLinkStyle(policyView);
        TextStyles.applyTitleStyle(agreeView);
        TextStyles.applyTitleStyle(cancelView);

        policyView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        agreeView.setOnClickListener(this);

        SpannableString spannableString = new SpannableString(getString(R.string.str_pp_content));
        UnderlineSpan underlineSpan = new UnderlineSpan();

        // The underline covers the whole policy string, from index 0 to its length.
        spannableString.setSpan(underlineSpan, 0, getString(R.string.str_pp_content).length(), 0);

        policyView.setText(spannableString);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.txt_agree:
                if(listener != null){
                    listener.onConfirm();
                }
                // dismissAllowingStateLoss still closes the dialog after the host has saved its
                // state, where plain dismiss would throw.
                dismissAllowingStateLoss();
                break;
            case R.id.txt_cancel:
                if(listener != null){
                    listener.cancel();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.txt_policy:
                // Unlike agree and cancel, this button leaves the dialog open.
                openPolicyUrl();
                break;
        }
    }
    public final void openPolicyUrl() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // Opens the fixed policy address with ACTION_VIEW and lets the system choose the handler.
        Uri contentUrl = Uri.parse("https://docs.example/privacy-policy/");
        intent.setData(contentUrl);
        startActivity(intent);
    }

    /**
     * Implemented by the host to receive the answer; a tap on agree calls onConfirm and a tap on
     * cancel calls cancel.
     */
    public interface Listener {
        void onConfirm();
        void cancel();
    }
}
