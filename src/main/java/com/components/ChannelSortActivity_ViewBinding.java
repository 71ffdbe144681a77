/*
 * ButterKnife binding for ChannelSortActivity. The constructor fills the activity's four annotated
 * view fields from source and routes clicks on the finish view to onFinishClick. unbind nulls
 * those fields and removes the listener.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChannelSortActivity_ViewBinding implements Unbinder {
  public ChannelSortActivity target;

  public View sourceView;

  @UiThread
  public ChannelSortActivity_ViewBinding(final ChannelSortActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class. A
    // layout that lacks one of these views therefore fails at bind time, not later.
    target.mTvUsedHistory = Utils.findRequiredViewAsType(source, 2131298285, "field 'mTvUsedHistory'", TextView.class);
    target.mRecyclerHistory = Utils.findRequiredViewAsType(source, 2131297943, "field 'mRecyclerHistory'", RecyclerView.class);
    target.mRecyclerMore = Utils.findRequiredViewAsType(source, 2131297944, "field 'mRecyclerMore'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131298280, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, 2131296690, "method 'onFinishClick'");
    // Kept so that unbind can remove the click listener.
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelSortActivity target = this.target;
    // The target is nulled just below, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUsedHistory = null;
    target.mRecyclerHistory = null;
    target.mRecyclerMore = null;
    target.mTvTitle = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
