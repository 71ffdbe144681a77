// Generated code from Butter Knife. Do not modify!
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up MainActivity's views by id under source and stores them in its fields, failing when a
 * required view is absent. Four of the views send their clicks to target.onClick through debounced
 * listeners; unbind clears all of this again.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each clicked view is kept here only so unbind can take its click listener off again.
   */
  private View view2131296460;

  private View view2131296461;

  private View view2131296405;

  private View view2131296406;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Using the window's decor view as the root lets the whole activity layout be searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not found, and the field name is passed so the
    // message says which binding failed.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.main_tab_layout, "field 'mTabLayout'", MainTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPagerSlideForbid.class);
    target.ivMenu3 = Utils.findRequiredViewAsType(source, R.id.iv_menu3, "field 'ivMenu3'", ImageView.class);
    target.ivMenu1 = Utils.findRequiredViewAsType(source, R.id.iv_menu1, "field 'ivMenu1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ins1, "field 'mLlIns1' and method 'onClick'");
    target.mLlIns1 = Utils.castView(view, R.id.ll_ins1, "field 'mLlIns1'", RelativeLayout.class);
    view2131296460 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAdContainer1 = Utils.findRequiredViewAsType(source, R.id.container1, "field 'mAdContainer1'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ins2, "field 'mLlIns2' and method 'onClick'");
    target.mLlIns2 = Utils.castView(view, R.id.ll_ins2, "field 'mLlIns2'", RelativeLayout.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAdContainer2 = Utils.findRequiredViewAsType(source, R.id.container2, "field 'mAdContainer2'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close1, "field 'mIvClose1' and method 'onClick'");
    target.mIvClose1 = Utils.castView(view, R.id.iv_close1, "field 'mIvClose1'", ImageView.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close2, "field 'mIvClose2' and method 'onClick'");
    target.mIvClose2 = Utils.castView(view, R.id.iv_close2, "field 'mIvClose2'", ImageView.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivMenu3 = null;
    target.ivMenu1 = null;
    target.mLlIns1 = null;
    target.mAdContainer1 = null;
    target.mLlIns2 = null;
    target.mAdContainer2 = null;
    target.mIvClose1 = null;
    target.mIvClose2 = null;

    // Taking the listeners off stops the views from keeping references to the activity after it is
    // unbound.
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
