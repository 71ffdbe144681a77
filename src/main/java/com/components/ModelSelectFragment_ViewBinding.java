/*
 * Finds ModelSelectFragment's grid view in the inflated layout and assigns it to the field, and
 * clears it again on unbind, which may run only once per binding.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.money.xy.R;

public class ModelSelectFragment_ViewBinding implements Unbinder {
  public ModelSelectFragment target;

  @UiThread
  public ModelSelectFragment_ViewBinding(ModelSelectFragment target, View source) {
    this.target = target;

    // The lookup throws if rv_model_select is absent or is not a RecyclerView, so the layout and
    // the field type must match.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_model_select, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelSelectFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
