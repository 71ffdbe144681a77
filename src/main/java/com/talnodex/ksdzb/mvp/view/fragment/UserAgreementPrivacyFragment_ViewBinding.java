/*
 * Wires the fragment's four tappable text views and its checkbox from an inflated layout, writing
 * each view straight into the fragment's fields. Taps on all four text views go to the fragment's
 * one onViewClicked handler through debouncing listeners. The binder keeps its own reference to
 * each of those four views so unbind can detach the listeners later. unbind clears everything
 * once, and a second call throws.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class UserAgreementPrivacyFragment_ViewBinding implements Unbinder {
  public UserAgreementPrivacyFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the fragment's field for the same
   * view is cleared separately.
   */
  public View userAgreementView;

  public View privacyView;

  public View disAgreementView;

  public View agreementView;

  @UiThread
  public UserAgreementPrivacyFragment_ViewBinding(final UserAgreementPrivacyFragment fragment,
      View source) {
    this.target = fragment;

    View view;
    // findRequiredView throws when the id is missing from source; the description string only
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    fragment.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler, so the fragment has to tell the views apart by
        // the view it receives.
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    fragment.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disagreement, "field 'tvDisAgreement' and method 'onViewClicked'");
    fragment.tvDisAgreement = Utils.castView(view, R.id.tv_disagreement, "field 'tvDisAgreement'", TextView.class);
    disAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    fragment.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // The checkbox gets no listener, so no view reference is kept for it and unbind only nulls the
    // fragment field.
    fragment.mCbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mCbCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementPrivacyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call fails at the null check above.
    this.target = null;

    target.tvUserAgreement = null;
    target.tvPrivacy = null;
    target.tvDisAgreement = null;
    target.tvAgreement = null;
    target.mCbCheck = null;

    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    disAgreementView.setOnClickListener(null);
    disAgreementView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
