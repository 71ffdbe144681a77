/*
 * Binds the tip dialog's cancel and confirm views by id and routes their clicks, through
 * debouncing listeners, to onViewClicked. unbind detaches those listeners and drops every
 * reference, and it may run only once.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CameraPermissionTipDialog_ViewBinding implements Unbinder {
  public CameraPermissionTipDialog target;

  public View cancelView;

  public View confirmView;

  @UiThread
  public CameraPermissionTipDialog_ViewBinding(CameraPermissionTipDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the bound method in its
    // message.
    view = Utils.findRequiredView(source, 2131298169, "method 'onViewClicked'");
    cancelView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131298242, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
