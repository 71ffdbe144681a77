/*
 * Connects MagnifyFragment to its layout by finding the image view and both seek bars by id and
 * assigning them to its fields. Clicks on the close view go to onViewClicked through a debouncing
 * listener. Unbind clears those fields, detaches the close listener and drops the fragment
 * reference, and it throws if the binding is already unbound.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.components.TransformableImageView;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.widget.VerticalSeekBar;

public class MagnifyFragment_ViewBinding implements Unbinder {
  public MagnifyFragment target;

  /**
   * Holds the close view so unbind can remove its click listener; the fragment has no field for
   * it.
   */
  public View clickView;

  @UiThread
  public MagnifyFragment_ViewBinding(final MagnifyFragment target, View source) {
    this.target = target;

    target.mAdjustView = Utils.findRequiredViewAsType(source, R.id.mAdjustView, "field 'mAdjustView'", TransformableImageView.class);
    target.mBarLight = Utils.findRequiredViewAsType(source, R.id.mBarLight, "field 'mBarLight'", VerticalSeekBar.class);
    target.mBarZoom = Utils.findRequiredViewAsType(source, R.id.mBarZoom, "field 'mBarZoom'", VerticalSeekBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mClose, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MagnifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdjustView = null;
    target.mBarLight = null;
    target.mBarZoom = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
