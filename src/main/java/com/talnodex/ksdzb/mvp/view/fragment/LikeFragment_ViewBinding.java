/*
 * Binds the fragment's rcLike list to the view rc_lately_list found under the given root view.
 * Unbinding clears that field and this binding's reference to the fragment.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class LikeFragment_ViewBinding implements Unbinder {
  public LikeFragment target;

  @UiThread
  public LikeFragment_ViewBinding(LikeFragment target, View source) {
    this.target = target;

    target.rcLike = Utils.findRequiredViewAsType(source, R.id.rc_lately_list, "field 'rcLike'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind can run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcLike = null;
  }
}
