/*
 * Butter Knife binding for MainPageRetainFragment. It binds adContainer and mAdLoadingLayout into
 * the fragment and routes both tv_exit and tv_close to onBtnClick through debouncing listeners.
 * unbind clears the fields and listeners, and it throws if called a second time.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;
import com.ui.AdLoadingLayout;

public class MainPageRetainFragment_ViewBinding implements Unbinder {
  public MainPageRetainFragment target;

  /**
   * Only the two click views are kept, so unbind can detach their listeners; neither has a field
   * on the fragment.
   */
  public View tvExitView;

  public View tvCloseView;

  @UiThread
  public MainPageRetainFragment_ViewBinding(final MainPageRetainFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent from the inflated layout.
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.mAdLoadingLayout = Utils.findRequiredViewAsType(source, R.id.ad_loading_layout, "field 'mAdLoadingLayout'", AdLoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onBtnClick'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onBtnClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPageRetainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adContainer = null;
    target.mAdLoadingLayout = null;

    tvExitView.setOnClickListener(null);
    tvExitView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
