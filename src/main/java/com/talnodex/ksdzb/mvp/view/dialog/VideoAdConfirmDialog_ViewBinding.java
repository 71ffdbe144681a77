/*
 * Connects VideoAdConfirmDialog to its inflated layout. The constructor stores the four text views
 * in the dialog's fields and adds debounced click listeners that send yes and no taps to
 * onYesClick and onNoClick. unbind undoes all of it and may be called only once for each binding.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class VideoAdConfirmDialog_ViewBinding implements Unbinder {
    public VideoAdConfirmDialog target;

    /**
     * yesView and noView are kept only so that unbind can remove the click listeners it added.
     */
    public View yesView;

    public View noView;

    @UiThread
    public VideoAdConfirmDialog_ViewBinding(VideoAdConfirmDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the ID is missing from the layout or has the wrong view type. The quoted
        // string names the field in that error message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_yes, "field 'mTvYes' and method 'onYesClick'");
        target.mTvYes = Utils.castView(view, R.id.tv_yes, "field 'mTvYes'", TextView.class);
        yesView = view;
        // The debouncing listener drops taps that come in quick succession, so a double tap does
        // not call onYesClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYesClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no, "field 'mTvNo' and method 'onNoClick'");
        target.mTvNo = Utils.castView(view, R.id.tv_no, "field 'mTvNo'", TextView.class);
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
        VideoAdConfirmDialog target = this.target;
        // A second call fails here because target was cleared to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mTvYes = null;
        target.mTvNo = null;

        // Removing the listeners means the views no longer hold listeners that point back at the
        // dialog.
        yesView.setOnClickListener(null);
        yesView = null;
        noView.setOnClickListener(null);
        noView = null;
    }
}
