/*
 * Wires the five buttons of SetRingDialog's sheet to its OnClick method and removes that wiring
 * again. The constructor looks up each required view in the inflated source, keeps it in a field
 * and installs a debouncing listener that forwards the tapped view. unbind clears those listeners
 * and references. Binding happens once in the constructor, and unbind may run only once.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class SetRingDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null target marks the bindings as cleared.
     */
    public SetRingDialog target;

    public View callRingView;
    public View notifyView;
    public View alarmView;
    public View wholeView;
    public View closeView;

    @UiThread
    public SetRingDialog_ViewBinding(final SetRingDialog fragment, View source) {
        this.target = fragment;

        View view;
        // findRequiredView throws, with a message naming the method, when the id is missing from
        // the layout, so every button id must exist.
        view = Utils.findRequiredView(source, R.id.ringtone_txt_setcallring, "method 'OnClick'");
        callRingView = view;
        // The debouncing listener drops a tap that arrives right after another one, so a quick
        // double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ringtone_txt_setnotify, "method 'OnClick'");
        notifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ringtone_txt_setalarm, "method 'OnClick'");
        alarmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ringtone_txt_setwhole, "method 'OnClick'");
        wholeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_close_btn, "method 'OnClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.OnClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws here instead of touching the views it has already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the fragment.
        callRingView.setOnClickListener(null);
        callRingView = null;
        notifyView.setOnClickListener(null);
        notifyView = null;
        alarmView.setOnClickListener(null);
        alarmView = null;
        wholeView.setOnClickListener(null);
        wholeView = null;
        closeView.setOnClickListener(null);
        closeView = null;

    }
}
