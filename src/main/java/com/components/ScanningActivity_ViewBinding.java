/*
 * Binds the views of a ScanningActivity layout to that activity's fields and wires the back button
 * to onBackClick. The constructor looks each view up in the given source view and stores it on the
 * target. unbind reverses this by clearing every field and the click listener. It may run only
 * once for each binding, after the constructor.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanningActivity_ViewBinding implements Unbinder {
  /**
   * Target activity, set to null once unbind has run, which is how a second unbind call is
   * detected.
   */
  public ScanningActivity target;

  /**
   * Kept so that unbind can remove the click listener attached in the constructor.
   */
  public View backClickView;

  @UiThread
  public ScanningActivity_ViewBinding(final ScanningActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the view, so a missing id shows up
    // here rather than as a null field later.
    target.mRingOuter = Utils.findRequiredView(source, R.id.mRingOuter, "field 'mRingOuter'");
    target.mRingInner = Utils.findRequiredView(source, R.id.mRingInner, "field 'mRingInner'");
    target.mScanAnimView = Utils.findRequiredViewAsType(source, R.id.faceScanAnimView, "field 'mScanAnimView'", FaceScanAnimView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mDotAnimationTextView = Utils.findRequiredViewAsType(source, R.id.dotAnimationTextView, "field 'mDotAnimationTextView'", DotAnimationTextView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    target.mTvUserTxt = Utils.findRequiredViewAsType(source, R.id.tv_user_txt, "field 'mTvUserTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_later_probe, "method 'onBackClick'");
    backClickView = view;
    // The debouncing listener drops a click that closely follows another, so a burst of taps calls
    // onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanningActivity target = this.target;
    // Target is cleared before the fields, so a repeated call hits this check instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRingOuter = null;
    target.mRingInner = null;
    target.mScanAnimView = null;
    target.mTvProgress = null;
    target.mDotAnimationTextView = null;
    target.mProgressbar = null;
    target.mTvUserTxt = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
