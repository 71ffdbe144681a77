/*
 * ButterKnife binding for BaseReportActivity. The constructor finds the back view in source and
 * routes its clicks to onBackClick; unbind removes that listener and drops the target.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseReportActivity_ViewBinding implements Unbinder {
  public BaseReportActivity target;

  public View sourceView;

  @UiThread
  public BaseReportActivity_ViewBinding(BaseReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131296385, "method 'onBackClick'");
    sourceView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseReportActivity target = this.target;
    // The target is nulled on the first unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
