/*
 * Connects RingSubActivity's view fields and its back button to a view hierarchy, and undoes that
 * connection on unbind. The constructor looks up each required view by id and stores it on the
 * target. It then routes back-button clicks to target.onClick through a debouncing listener.
 * unbind clears those fields and removes the listener.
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

import com.talnodex.ksdzb.R;

public class RingSubActivity_ViewBinding implements Unbinder {
  public RingSubActivity target;

  /**
   * Kept so that unbind can detach the listener from the back button.
   */
  public View clickView;

  @UiThread
  public RingSubActivity_ViewBinding(final RingSubActivity target, View source) {
    this.target = target;

    View view;
    target.mTvUsedHistory = Utils.findRequiredViewAsType(source, R.id.tv_used_history, "field 'mTvUsedHistory'", TextView.class);
    target.mRecyclerHistory = Utils.findRequiredViewAsType(source, R.id.recycler_history, "field 'mRecyclerHistory'", RecyclerView.class);
    target.mRecyclerMore = Utils.findRequiredViewAsType(source, R.id.recycler_more, "field 'mRecyclerMore'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RingSubActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUsedHistory = null;
    target.mRecyclerHistory = null;
    target.mRecyclerMore = null;
    target.mTvTitle = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
