/*
 * Binds five views in a share dialog's layout to click handlers on a ShareDialog. Two views call
 * onWechatSessionClick, two call onWechatTimelineClick, and one calls onCancelClick. The
 * constructor finds each view by id under the source view, keeps a reference to it, and sets a
 * debouncing listener that calls the target. unbind reverses this and may run only once per
 * binding.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class ShareDialog_ViewBinding implements Unbinder {
  public ShareDialog target;

  public View wechatSessionIconView;

  public View wechatSessionLabelView;

  public View wechatTimelineIconView;

  public View wechatTimelineLabelView;

  public View cancelView;

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the quoted text names the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.wechat_session_icon, "method 'onWechatSessionClick'");
    wechatSessionIconView = view;
    // A debouncing listener drops extra clicks that arrive while one click is still being handled,
    // so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatSessionClick();
      }
    });
    // The label shares the icon's handler, so tapping either the icon or its text starts the same
    // share.
    view = Utils.findRequiredView(source, R.id.wechat_session_label, "method 'onWechatSessionClick'");
    wechatSessionLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatSessionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_timeline_icon, "method 'onWechatTimelineClick'");
    wechatTimelineIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatTimelineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_timeline_label, "method 'onWechatTimelineClick'");
    wechatTimelineLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatTimelineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_view, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at the check above instead
    // of working on views that are already nulled.
    this.target = null;

    // Removing each listener drops the anonymous listeners, which hold the dialog, so the views
    // stop referencing it.
    wechatSessionIconView.setOnClickListener(null);
    wechatSessionIconView = null;
    wechatSessionLabelView.setOnClickListener(null);
    wechatSessionLabelView = null;
    wechatTimelineIconView.setOnClickListener(null);
    wechatTimelineIconView = null;
    wechatTimelineLabelView.setOnClickListener(null);
    wechatTimelineLabelView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
