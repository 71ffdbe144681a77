/*
 * Connects RingSearchFragment's six view fields to views found in the source layout, and gives
 * five views (clear, history delete, cancel, back and search) a debouncing click listener that
 * calls the fragment's single OnClick, which branches on the view id. Each clicked view is kept in
 * a field so unbind can detach its listener. unbind clears the fragment's fields and listeners and
 * works only once.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.widget.FlowLayout;

public class RingSearchFragment_ViewBinding implements Unbinder {
  public RingSearchFragment target;

  public View view2131296770;

  public View view2131296714;

  public View view2131297811;

  public View view2131296769;

  public View view2131298257;

  @UiThread
  public RingSearchFragment_ViewBinding(final RingSearchFragment target, View source) {
    this.target = target;

    View view;
    target.etRingsearchContent = Utils.findRequiredViewAsType(source, R.id.et_ringsearch_content, "field 'etRingsearchContent'", EditText.class);
    // The clear icon is both a field and a click target, so it is looked up once and cast
    // separately; the description string names both uses in the error Utils raises if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_ringsearch_clear, "field 'ivRingsearchClear' and method 'OnClick'");
    target.ivRingsearchClear = Utils.castView(view, R.id.iv_ringsearch_clear, "field 'ivRingsearchClear'", ImageView.class);
    view2131296770 = view;
    // The debouncing listener drops a second tap that arrives while an earlier click is still
    // being dispatched, so a quick double tap cannot run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.nsSearchwordView = Utils.findRequiredViewAsType(source, R.id.ns_searchword_view, "field 'nsSearchwordView'", NestedScrollView.class);
    target.flHotwordList = Utils.findRequiredViewAsType(source, R.id.fl_hotword_list, "field 'flHotwordList'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_history_delete, "field 'ivHistoryDelete' and method 'OnClick'");
    target.ivHistoryDelete = Utils.castView(view, R.id.iv_history_delete, "field 'ivHistoryDelete'", ImageView.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.flHistoryList = Utils.findRequiredViewAsType(source, R.id.fl_history_list, "field 'flHistoryList'", FlowLayout.class);
    // Cancel, back and search have no fragment field, so only the stored view reference and
    // listener tie them to OnClick.
    view = Utils.findRequiredView(source, R.id.tv_ringsearch_cancel, "method 'OnClick'");
    view2131297811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ringsearch_back, "method 'OnClick'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ringsearch_search, "method 'OnClick'");
    view2131298257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RingSearchFragment target = this.target;
    // Because target is nulled next, a repeated unbind fails here with IllegalStateException
    // instead of dereferencing the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRingsearchContent = null;
    target.ivRingsearchClear = null;
    target.nsSearchwordView = null;
    target.flHotwordList = null;
    target.ivHistoryDelete = null;
    target.flHistoryList = null;

    // Every listener is removed before its view reference is dropped, so no detached view keeps
    // calling into the fragment.
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131297811.setOnClickListener(null);
    view2131297811 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131298257.setOnClickListener(null);
    view2131298257 = null;
  }
}
