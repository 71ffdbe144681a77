/*
 * Wires the dialog's views and clicks by resource id. The constructor writes the image and
 * container views into the fragment's public fields and attaches debouncing click listeners to the
 * two buttons, both routed to onBtnClick. The button views are kept in fields so unbind can detach
 * their listeners and clear every reference it set.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.R;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommonResultRetainFragment_ViewBinding implements Unbinder {
    public CommonResultRetainFragment target;

    public View view2131298236;
    public View view2131296698;

    @UiThread
    public CommonResultRetainFragment_ViewBinding(final CommonResultRetainFragment target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw when the id is absent from the inflated layout or the
        // view has the wrong type, so layout and ids must stay in step.
        target.ivMaskOff = Utils.findRequiredViewAsType(source, 2131296735, "field 'ivMaskOff'", ImageView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, 2131298236, "method 'onBtnClick'");
        view2131298236 = view;
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296698, "method 'onBtnClick'");
        view2131296698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a second unbind call fails with the
        // exception below.
        CommonResultRetainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMaskOff = null;
        target.container = null;

        view2131298236.setOnClickListener(null);
        view2131298236 = null;
        view2131296698.setOnClickListener(null);
        view2131296698 = null;
    }
}
