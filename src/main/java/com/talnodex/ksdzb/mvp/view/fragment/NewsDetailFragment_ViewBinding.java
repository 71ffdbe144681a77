/*
 * Butter Knife view binding for NewsDetailFragment. The constructor finds five required views in
 * the inflated layout, assigns them to the fragment, and sends taps on the camera view to
 * onHomeEyeClick. unbind nulls those fields and removes the listener; it throws
 * IllegalStateException if called after the bindings are already cleared.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.components.BottomListenerRecycler;
import com.talnodex.ksdzb.R;

public class NewsDetailFragment_ViewBinding implements Unbinder {
  public NewsDetailFragment target;

  /**
   * Holds the camera view separately so unbind can still detach its listener after the fragment
   * field is nulled.
   */
  public View viewCamera;

  @UiThread
  public NewsDetailFragment_ViewBinding(final NewsDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // here the custom BottomListenerRecycler.
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", BottomListenerRecycler.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mFbTop = Utils.findRequiredViewAsType(source, R.id.fb_top, "field 'mFbTop'", FloatingActionButton.class);
    target.mFbRefresh = Utils.findRequiredViewAsType(source, R.id.fb_refresh, "field 'mFbRefresh'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'mIvCamera' and method 'onHomeEyeClick'");
    // castView checks the found view is a LottieAnimationView and throws otherwise, so the layout
    // must use that class for this id.
    target.mIvCamera = Utils.castView(view, R.id.iv_camera, "field 'mIvCamera'", LottieAnimationView.class);
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeEyeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailFragment target = this.target;
    // A null target means unbind already ran; calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
    target.mSwipeRefresh = null;
    target.mFbTop = null;
    target.mFbRefresh = null;
    target.mIvCamera = null;

    // Removing the listener breaks the view's reference to the fragment through the anonymous
    // listener.
    viewCamera.setOnClickListener(null);
    viewCamera = null;
  }
}
