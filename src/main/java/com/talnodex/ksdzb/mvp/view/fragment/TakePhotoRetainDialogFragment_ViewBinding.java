/*
 * Binds two clickable views of TakePhotoRetainDialogFragment's layout, tv_continue and
 * tv_take_photo, so that both forward their clicks to the fragment's single onBtnClick handler.
 * The constructor keeps each view so that unbind can detach its listener and release it along with
 * the target.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class TakePhotoRetainDialogFragment_ViewBinding implements Unbinder {
  private TakePhotoRetainDialogFragment target;

  private View continueView;

  private View takePhotoView;

  @UiThread
  public TakePhotoRetainDialogFragment_ViewBinding(TakePhotoRetainDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is absent from the source view, naming the method
    // binding in its message, so the layout must contain both ids.
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onBtnClick'");
    continueView = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after one another, so
    // repeated taps reach onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'onBtnClick'");
    takePhotoView = view;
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
    // A second unbind fails here because target is already null, before any view field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    continueView.setOnClickListener(null);
    continueView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
  }
}
