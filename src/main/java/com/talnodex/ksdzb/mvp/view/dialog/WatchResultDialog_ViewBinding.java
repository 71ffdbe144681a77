/*
 * Connects WatchResultDialog to its inflated layout. The constructor stores the title,
 * description, yes text, result image and guide image in the dialog's fields. It sends debounced
 * yes and no taps to onYesClick and onNoClick. unbind clears the fields and listeners and may be
 * called only once.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class WatchResultDialog_ViewBinding implements Unbinder {
    public WatchResultDialog target;

    /**
     * These references exist so unbind can remove the click listeners again.
     */
    public View yesView;

    public View noView;

    @UiThread
    public WatchResultDialog_ViewBinding(WatchResultDialog target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        // The yes view is looked up as a plain View first, so the same view can both fill mTvYes
        // and get the click listener.
        view = Utils.findRequiredView(source, R.id.tv_yes, "field 'mTvYes' and method 'onYesClick'");
        target.mTvYes = Utils.castView(view, R.id.tv_yes, "field 'mTvYes'", TextView.class);
        yesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYesClick();
            }
        });
        // Both image views are required. A missing ID or wrong view type throws, and the message
        // names the field.
        target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'mIvResult'", ImageView.class);
        target.mGuideView = Utils.findRequiredViewAsType(source, R.id.guide_view, "field 'mGuideView'", ImageView.class);
        // The no button gets a click listener only. It is never stored in a field, which is why
        // the dialog cannot set its text.
        view = Utils.findRequiredView(source, R.id.tv_no, "method 'onNoClick'");
        noView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNoClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WatchResultDialog target = this.target;
        // A second call throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mTvYes = null;
        target.mIvResult = null;
        target.mGuideView = null;

        // Removing the listeners stops the views from keeping the dialog reachable through their
        // click handlers.
        yesView.setOnClickListener(null);
        yesView = null;
        noView.setOnClickListener(null);
        noView = null;
    }
}
