/*
 * Connects ListenFragment to its layout. It looks up the pager and the two tab text views by id,
 * stores them in the fragment's fields, and routes clicks on either tab to the fragment's onClick
 * through a debouncing listener. Unbind clears the fragment fields and detaches both click
 * listeners.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.components.ViewPagerSlideForbid;
import com.talnodex.ksdzb.R;

public class ListenFragment_ViewBinding implements Unbinder {
  public ListenFragment target;

  /**
   * The tab views are kept here so that unbind can remove their listeners after the fragment
   * fields are nulled.
   */
  public View tvMenu1View;
  public View tvMenu2View;

  @UiThread
  public ListenFragment_ViewBinding(final ListenFragment target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", ViewPagerSlideForbid.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_menu_1, "field 'tvMenu1' and method 'onClick'");
    target.tvMenu1 = Utils.castView(view, R.id.tv_menu_1, "field 'tvMenu1'", TextView.class);
    tvMenu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_2, "field 'tvMenu2' and method 'onClick'");
    target.tvMenu2 = Utils.castView(view, R.id.tv_menu_2, "field 'tvMenu2'", TextView.class);
    tvMenu2View = view;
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
    ListenFragment target = this.target;
    // Throws on a second unbind, so unbind must be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.tvMenu1 = null;
    target.tvMenu2 = null;

    tvMenu1View.setOnClickListener(null);
    tvMenu1View = null;
    tvMenu2View.setOnClickListener(null);
    tvMenu2View = null;
  }
}
