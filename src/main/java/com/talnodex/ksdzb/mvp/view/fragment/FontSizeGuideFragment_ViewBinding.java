/*
 * Binds the font-size guide layout's views into a FontSizeGuideFragment and wires four clickable
 * views to its single onClick handler. The constructor looks up every view in the given root,
 * writes each into a fragment field and keeps each clickable view in a field of its own so unbind
 * can later detach its listener. unbind may run only once: it clears the fragment's view fields,
 * removes the four listeners and drops its fragment reference.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class FontSizeGuideFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public FontSizeGuideFragment target;

  /**
   * Holds the v_touch view so unbind can remove its click listener; the other three view fields do
   * the same for iv_close_2, iv_close_1 and tv_practice.
   */
  public View view2131298325;

  public View view2131296700;

  public View view2131296699;

  public View view2131298235;

  @UiThread
  public FontSizeGuideFragment_ViewBinding(final FontSizeGuideFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws IllegalStateException, naming the field in its message, if
    // the id is absent from source or the view has the wrong type, so a layout change fails here
    // rather than leaving a null field.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.finger = Utils.findRequiredViewAsType(source, R.id.finger, "field 'finger'", ImageView.class);
    target.tvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tvSmall'", TextView.class);
    target.indicatorSmall = Utils.findRequiredView(source, R.id.indicator_small, "field 'indicatorSmall'");
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    target.indicatorNormal = Utils.findRequiredView(source, R.id.indicator_normal, "field 'indicatorNormal'");
    target.tvBig = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'tvBig'", TextView.class);
    target.indicatorBig = Utils.findRequiredView(source, R.id.indicator_big, "field 'indicatorBig'");
    view = Utils.findRequiredView(source, R.id.v_touch, "field 'vTouch' and method 'onClick'");
    target.vTouch = view;
    view2131298325 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, then forwards the clicked view so onClick can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAdContainer1 = Utils.findRequiredViewAsType(source, R.id.ad_container_1, "field 'mAdContainer1'", FrameLayout.class);
    target.mAdContainer2 = Utils.findRequiredViewAsType(source, R.id.ad_container_2, "field 'mAdContainer2'", FrameLayout.class);
    // A view that is both a field and a click target is found once and then cast, so the same
    // instance goes into the field and into the listener slot.
    view = Utils.findRequiredView(source, R.id.iv_close_1, "field 'mIvClose1' and method 'onClick'");
    target.mIvClose1 = Utils.castView(view, R.id.iv_close_1, "field 'mIvClose1'", ImageView.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_2, "field 'mIvClose2' and method 'onClick'");
    target.mIvClose2 = Utils.castView(view, R.id.iv_close_2, "field 'mIvClose2'", ImageView.class);
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlIns1 = Utils.findRequiredViewAsType(source, R.id.ll_ins_1, "field 'mLlIns1'", LinearLayout.class);
    target.mLlIns2 = Utils.findRequiredViewAsType(source, R.id.ll_ins_2, "field 'mLlIns2'", LinearLayout.class);
    // tv_practice is bound only for its click, so the fragment has no field for it and unbind
    // clears only its listener.
    view = Utils.findRequiredView(source, R.id.tv_practice, "method 'onClick'");
    view2131298235 = view;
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
    FontSizeGuideFragment target = this.target;
    // Clearing the reference before anything else makes this guard trip on any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.finger = null;
    target.tvSmall = null;
    target.indicatorSmall = null;
    target.tvNormal = null;
    target.indicatorNormal = null;
    target.tvBig = null;
    target.indicatorBig = null;
    target.vTouch = null;
    target.mAdContainer1 = null;
    target.mAdContainer2 = null;
    target.mIvClose1 = null;
    target.mIvClose2 = null;
    target.mLlIns1 = null;
    target.mLlIns2 = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners.
    view2131298325.setOnClickListener(null);
    view2131298325 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131298235.setOnClickListener(null);
    view2131298235 = null;
  }
}
