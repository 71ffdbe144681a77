/*
 * Binds HealthCareFragment's list, title, refresh layout and two buttons into its fields, and
 * routes four clicks to it: tv_size to onSizeClicked and the three tab containers to onTabClicked
 * with the clicked view. Each click view is kept in a field so unbind can detach its listener;
 * unbind clears the fragment fields and listeners once and throws if called again.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.components.BottomListenerRecycler;
import com.talnodex.ksdzb.R;

public class HealthCareFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  public HealthCareFragment target;

  /**
   * Holds tv_size so its listener can be removed; the next three fields hold rl_tab_content,
   * rl_tab_atlas and rl_tab_video.
   */
  public View view2131296786;

  public View view2131297971;

  public View view2131297964;

  public View view2131297970;

  @UiThread
  public HealthCareFragment_ViewBinding(final HealthCareFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes findRequiredViewAsType throw
    // IllegalStateException with the field name in its message.
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", BottomListenerRecycler.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mFbTop = Utils.findRequiredViewAsType(source, R.id.fb_top, "field 'mFbTop'", FloatingActionButton.class);
    target.mFbRefresh = Utils.findRequiredViewAsType(source, R.id.fb_refresh, "field 'mFbRefresh'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.tv_size, "method 'onSizeClicked'");
    view2131296786 = view;
    // Debounced listener; onSizeClicked takes no argument, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeClicked();
      }
    });
    // The tab containers are bound only for clicks, and passing p0 lets getTabForView tell them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.rl_tab_content, "method 'onTabClicked'");
    view2131297971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_video, "method 'onTabClicked'");
    view2131297964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_atlas, "method 'onTabClicked'");
    view2131297970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthCareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five bound fields are cleared; tabViews and indicatorViews were filled by the
    // fragment itself and stay set.
    target.mRvNews = null;
    target.mTvName = null;
    target.mSwipeRefresh = null;
    target.mFbTop = null;
    target.mFbRefresh = null;

    // Removing the listeners drops the references they hold to the fragment.
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131297971.setOnClickListener(null);
    view2131297971 = null;
    view2131297964.setOnClickListener(null);
    view2131297964 = null;
    view2131297970.setOnClickListener(null);
    view2131297970 = null;
  }
}
