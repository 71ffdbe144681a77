/*
 * Butter Knife binding for MainPageGuideFragment. The constructor looks up each annotated view in
 * the inflated layout, stores it into the fragment's public fields, and wires tv_open and iv_close
 * to onBtnClick. unbind reverses this by nulling the fields and the click listeners, and it may
 * run only once per binding.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.components.RoundSketchImageView;
import com.talnodex.ksdzb.R;

public class MainPageGuideFragment_ViewBinding implements Unbinder {
  public MainPageGuideFragment target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners; iv_close has no
   * field on the fragment.
   */
  public View tvOpenView;

  public View ivCloseView;

  @UiThread
  public MainPageGuideFragment_ViewBinding(final MainPageGuideFragment target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw IllegalStateException if an id is absent from the
    // layout, so the layout and the annotations must stay in step.
    target.ivMaskOff = Utils.findRequiredViewAsType(source, R.id.iv_mask_off, "field 'ivMaskOff'", RoundSketchImageView.class);
    target.ivMaskOn = Utils.findRequiredViewAsType(source, R.id.iv_mask_on, "field 'ivMaskOn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onBtnClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    // DebouncingOnClickListener ignores a rapid second click, so a double tap does not dismiss the
    // dialog and post its events twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.mGuideView = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'mGuideView'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvGuideDes = Utils.findRequiredViewAsType(source, R.id.tv_guide_des, "field 'tvGuideDes'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onBtnClick'");
    ivCloseView = view;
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
    MainPageGuideFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMaskOff = null;
    target.ivMaskOn = null;
    target.tvOpen = null;
    target.mGuideView = null;
    target.tvHint = null;
    target.tvGuideDes = null;
    target.mIvBg = null;

    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
