/*
 * Binds the font size fragment's views by id into its fields and wires the complete button to the
 * fragment's onClick(). unbind() undoes this by nulling those fields and detaching the click
 * listener.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class FontSizeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected and rejected.
   */
  private FontSizeFragment target;

  /**
   * Kept only so unbind() can remove the click listener it set.
   */
  private View completeView;

  @UiThread
  public FontSizeFragment_ViewBinding(final FontSizeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the quoted string
    // names the field in that error.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_view, "field 'seekBar'", SeekBar.class);
    target.tvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tvSmall'", TextView.class);
    target.indicatorSmall = Utils.findRequiredView(source, R.id.indicator_small, "field 'indicatorSmall'");
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    target.indicatorNormal = Utils.findRequiredView(source, R.id.indicator_normal, "field 'indicatorNormal'");
    target.tvBig = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'tvBig'", TextView.class);
    target.indicatorBig = Utils.findRequiredView(source, R.id.indicator_big, "field 'indicatorBig'");
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    completeView = view;
    // The debouncing listener ignores repeat taps in quick succession, so one gesture runs
    // onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FontSizeFragment target = this.target;
    // A repeat call finds target already nulled by the first call and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.tvSmall = null;
    target.indicatorSmall = null;
    target.tvNormal = null;
    target.indicatorNormal = null;
    target.tvBig = null;
    target.indicatorBig = null;

    completeView.setOnClickListener(null);
    completeView = null;
  }
}
