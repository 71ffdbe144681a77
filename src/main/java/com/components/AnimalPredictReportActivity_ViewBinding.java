/*
 * Wires AnimalPredictReportActivity's annotated fields to views in the inflated layout and
 * attaches click handlers to the save and share buttons. The constructor fills the fields after
 * the base binding runs, and unbind reverses it. Each required lookup fails with an exception when
 * its id is missing from the layout.
 */
package com.components;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AnimalPredictReportActivity_ViewBinding extends BaseReportActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public AnimalPredictReportActivity target;

  /**
   * Kept so unbind can detach the click listener, because target.mSaveBtn is nulled separately.
   */
  public View saveBtnView;

  public View shareBtnView;

  @UiThread
  public AnimalPredictReportActivity_ViewBinding(final AnimalPredictReportActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredView(source, R.id.rootView, "field 'mRootView'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FontTextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.mIvEffect = Utils.findRequiredViewAsType(source, R.id.mIvEffect, "field 'mIvEffect'", ImageView.class);
    target.animalImg = Utils.findRequiredViewAsType(source, R.id.animalImg, "field 'animalImg'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.mLoadingView, "field 'mLoadingView'");
    target.mReportMaskLayout = Utils.findRequiredViewAsType(source, R.id.mReportMaskLayout, "field 'mReportMaskLayout'", ReportMaskLayout.class);
    // One lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.mSaveBtn, "field 'mSaveBtn' and method 'onSaveClick'");
    target.mSaveBtn = Utils.castView(view, R.id.mSaveBtn, "field 'mSaveBtn'", TextView.class);
    saveBtnView = view;
    // The debouncing listener drops a tap that arrives while an earlier click is still being
    // handled, so rapid taps do not trigger several saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mShareBtn, "field 'mShareBtn' and method 'onShareClick'");
    target.mShareBtn = Utils.castView(view, R.id.mShareBtn, "field 'mShareBtn'", TextView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    target.ivHuman = Utils.findRequiredViewAsType(source, R.id.ivHuman, "field 'ivHuman'", ImageView.class);
    target.ivAnimal = Utils.findRequiredViewAsType(source, R.id.ivAnimal, "field 'ivAnimal'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnimalPredictReportActivity target = this.target;
    // A second unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.tvTitle = null;
    target.container = null;
    target.mIvEffect = null;
    target.animalImg = null;
    target.seekBar = null;
    target.mLoadingView = null;
    target.mReportMaskLayout = null;
    target.mSaveBtn = null;
    target.mShareBtn = null;
    target.ivHuman = null;
    target.ivAnimal = null;

    // Removing the listeners drops their references to target, so the activity is not held after
    // unbinding.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
