/*
 * Binds AdResultFragment's views. The constructor looks up each required view in source and stores
 * it in the matching target field. It then routes clicks on the close icon and on the text through
 * debouncing listeners to target.onClick. unbind undoes all of this and may run only once.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.components.LoadingLayout;
import com.talnodex.ksdzb.R;

public class AdResultFragment_ViewBinding implements Unbinder {
  public AdResultFragment target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  public View closeView;

  public View textView;

  @UiThread
  public AdResultFragment_ViewBinding(final AdResultFragment target, View source) {
    this.target = target;

    View view;
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", FrameLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mLoadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
    // findRequiredView fails when the id is absent from source, so the layout must contain both
    // clickable views.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text, "method 'onClick'");
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdResultFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdContainer = null;
    target.mLoadingLayout = null;
    target.mClRoot = null;

    closeView.setOnClickListener(null);
    closeView = null;
    textView.setOnClickListener(null);
    textView = null;
  }
}
