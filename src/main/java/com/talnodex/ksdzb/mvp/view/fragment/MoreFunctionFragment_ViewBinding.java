/*
 * Butter Knife view binding for MoreFunctionFragment. The constructor looks up five views by id in
 * the inflated layout, stores them on the fragment's fields and routes taps on the SOS and
 * flashlight icons to the fragment's handlers. unbind undoes all of this and can run once: a
 * second call finds target null and throws IllegalStateException.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class MoreFunctionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public MoreFunctionFragment target;

  /**
   * Kept here because unbind nulls the fragment's field before detaching the listener, so this is
   * the only remaining reference.
   */
  public View viewSos;

  public View viewFlashlight;

  @UiThread
  public MoreFunctionFragment_ViewBinding(final MoreFunctionFragment target, View source) {
    this.target = target;

    View view;
    target.mRvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRvItems'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvTextSize = Utils.findRequiredViewAsType(source, R.id.iv_text_size, "field 'mIvTextSize'", ImageView.class);
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_sos, "field 'mIvSos' and method 'onSosClicked'");
    target.mIvSos = Utils.castView(view, R.id.iv_sos, "field 'mIvSos'", ImageView.class);
    viewSos = view;
    // The debouncing listener suppresses a rapid repeat tap, so one tap toggles the SOS pulse
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSosClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flashlight, "field 'mIvFlashlight' and method 'onFlashlightClicked'");
    target.mIvFlashlight = Utils.castView(view, R.id.iv_flashlight, "field 'mIvFlashlight'", ImageView.class);
    viewFlashlight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlashlightClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFunctionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment fields so any later unbind fails fast rather than nulling twice.
    this.target = null;

    target.mRvItems = null;
    target.mTvName = null;
    target.mIvTextSize = null;
    target.mIvSos = null;
    target.mIvFlashlight = null;

    // Detaches the click listeners, which hold the fragment, so the views no longer reference it.
    viewSos.setOnClickListener(null);
    viewSos = null;
    viewFlashlight.setOnClickListener(null);
    viewFlashlight = null;
  }
}
