/*
 * Binds the rv_hot_words RecyclerView into HotWordsFragment; there are no click targets, so unbind
 * only clears that field and its own fragment reference, and throws if called twice.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class HotWordsFragment_ViewBinding implements Unbinder {
  public HotWordsFragment target;

  @UiThread
  public HotWordsFragment_ViewBinding(HotWordsFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming rvHotWords if the view is missing or is not a
    // RecyclerView.
    target.rvHotWords = Utils.findRequiredViewAsType(source, R.id.rv_hot_words, "field 'rvHotWords'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotWordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotWords = null;
  }
}
