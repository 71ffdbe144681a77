/*
 * Binds MainFragment1's two RecyclerViews and its settings image to their layout views. It also
 * routes debounced clicks on the settings and amplifier views to onSettingClicked and
 * onMagnifierClicked. unbind undoes all of this and may run only once.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class MainFragment1_ViewBinding implements Unbinder {
  private MainFragment1 target;

  /**
   * The settings and amplifier views are kept so that unbind can remove their click listeners.
   */
  private View view2131296775;

  private View view2131298174;

  @UiThread
  public MainFragment1_ViewBinding(final MainFragment1 target, View source) {
    this.target = target;

    target.mTabItems = Utils.findRequiredViewAsType(source, R.id.mTabItems, "field 'mTabItems'", RecyclerView.class);
    target.mEmotItems = Utils.findRequiredViewAsType(source, R.id.mEmotItems, "field 'mEmotItems'", RecyclerView.class);
    View view;
    // The settings view is looked up once and serves both as the ivSetting field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onSettingClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClicked();
      }
    });
    // The amplifier view has no field on the fragment and is only a click source.
    view = Utils.findRequiredView(source, R.id.amplifier, "method 'onMagnifierClicked'");
    view2131298174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMagnifierClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment1 target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabItems = null;
    target.mEmotItems = null;
    target.ivSetting = null;

    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131298174.setOnClickListener(null);
    view2131298174 = null;
  }
}
