/*
 * Fills the mask image field of an UnlockFunDialog and sends clicks on the close and confirm views
 * to onCloseClick and onSureClick through debouncing listeners. unbind clears the field and both
 * listeners, and it fails if called a second time.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class UnlockFunDialog_ViewBinding implements Unbinder {
  public UnlockFunDialog target;

  public View closeView;

  public View sureView;

  @UiThread
  public UnlockFunDialog_ViewBinding(final UnlockFunDialog target, View source) {
    this.target = target;

    View view;
    // Besides requiring the view, this checks that it is an ImageView before assigning it to the
    // dialog's field.
    target.mIvMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'mIvMask'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // The confirm view must exist in the layout, or binding fails with a message naming
    // onSureClick.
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
    UnlockFunDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    // With the field cleared, a later updateViews skips the mask because of its null check.
    target.mIvMask = null;

    closeView.setOnClickListener(null);
    closeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
