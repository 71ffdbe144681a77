/*
 * Connects the left and right buttons in FaceDetectErrorDialog's root view to its onLeftClick and
 * onRightClick methods, and removes that wiring on unbind. Both views are looked up as required,
 * so a layout lacking either id fails while binding. Clicks pass through a debouncing listener, so
 * rapid repeated taps are collapsed into one call.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class FaceDetectErrorDialog_ViewBinding implements Unbinder {
  public FaceDetectErrorDialog target;

  /**
   * Held only so unbind can detach the left button's listener; the next field does the same for
   * the right button.
   */
  public View view2131296390;

  public View view2131296392;

  @UiThread
  public FaceDetectErrorDialog_ViewBinding(final FaceDetectErrorDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftButton, "method 'onLeftClick'");
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightButton, "method 'onRightClick'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of passing silently, because the first call clears target
    // before it detaches the listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
