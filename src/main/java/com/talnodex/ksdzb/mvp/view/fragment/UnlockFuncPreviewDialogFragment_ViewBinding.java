/*
 * Binds the adContainer FrameLayout of UnlockFuncPreviewDialogFragment's layout into the
 * fragment's mAdContainer field, and unbind clears that field again.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class UnlockFuncPreviewDialogFragment_ViewBinding implements Unbinder {
  private UnlockFuncPreviewDialogFragment target;

  @UiThread
  public UnlockFuncPreviewDialogFragment_ViewBinding(UnlockFuncPreviewDialogFragment target,
      View source) {
    this.target = target;

    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'mAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockFuncPreviewDialogFragment target = this.target;
    // The target is copied to a local first, so the field can be nulled before the fragment's view
    // reference is cleared. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdContainer = null;
  }
}
