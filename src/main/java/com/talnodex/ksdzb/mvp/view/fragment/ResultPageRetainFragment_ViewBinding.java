/*
 * Links the dialog's hint text field and its quit and continue buttons to the inflated layout
 * through ButterKnife. Both buttons call `onBtnClick`, which uses the view id to tell them apart.
 * Debouncing listeners ignore rapid repeat clicks. The buttons are kept so that `unbind` can
 * remove their listeners.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class ResultPageRetainFragment_ViewBinding implements Unbinder {
  public ResultPageRetainFragment target;

  public View quitButton;

  public View continueButton;

  @UiThread
  public ResultPageRetainFragment_ViewBinding(final ResultPageRetainFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, so the layout and the field must stay in
    // step.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_quit, "method 'onBtnClick'");
    quitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onBtnClick'");
    continueButton = view;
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
    ResultPageRetainFragment target = this.target;
    // A second `unbind` call finds `target` already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;

    quitButton.setOnClickListener(null);
    quitButton = null;
    continueButton.setOnClickListener(null);
    continueButton = null;
  }
}
