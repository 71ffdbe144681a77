/*
 * Sends clicks on the close and confirm views of an UnlockFunTextDialog to onCloseClick and
 * onSureClick through debouncing listeners, and keeps both views so that unbind can remove the
 * listeners. Binding requires both ids to be in the layout, and unbind works only once.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class UnlockFunTextDialog_ViewBinding implements Unbinder {
  public UnlockFunTextDialog target;

  public View closeView;

  public View sureView;

  @UiThread
  public UnlockFunTextDialog_ViewBinding(final UnlockFunTextDialog target, View source) {
    this.target = target;

    View view;
    // Both views must exist; a missing id makes binding fail with a message naming the handler.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onSureClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockFunTextDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
