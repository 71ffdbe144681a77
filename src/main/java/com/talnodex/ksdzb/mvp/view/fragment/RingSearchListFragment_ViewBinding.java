/*
 * Connects the search page's layout views to RingSearchListFragment. The constructor finds the
 * edit text, the clear icon and the result list by id and assigns them to the fragment's fields.
 * It also attaches click listeners to the clear icon and to the cancel, clear and search buttons,
 * and each of these listeners calls the fragment's OnClick. Each clickable view is kept in a field
 * so unbind can remove its listener later. unbind nulls the fragment's view fields and detaches
 * every listener, and it can succeed only once.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class RingSearchListFragment_ViewBinding implements Unbinder {
  public RingSearchListFragment target;

  public View viewTvRingsearchCancel;

  public View viewIvRingsearchClear;

  public View viewTvRingsearchClear;

  public View viewTvRingsearchWork;

  @UiThread
  public RingSearchListFragment_ViewBinding(final RingSearchListFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from source, and the quoted text names
    // the field or method in that error.
    target.etRingsearchContent = Utils.findRequiredViewAsType(source, R.id.et_ringsearch_content, "field 'etRingsearchContent'", EditText.class);
    // The clear icon is both a bound field and a click target, so it is looked up once and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_ringsearch_clear, "field 'ivRingsearchClear' and method 'OnClick'");
    target.ivRingsearchClear = Utils.castView(view, R.id.iv_ringsearch_clear, "field 'ivRingsearchClear'", ImageView.class);
    viewIvRingsearchClear = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rlRingsearchList = Utils.findRequiredViewAsType(source, R.id.rl_ringsearch_list, "field 'rlRingsearchList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ringsearch_cancel, "method 'OnClick'");
    viewTvRingsearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ringsearch_clear, "method 'OnClick'");
    viewTvRingsearchClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ringsearch_work, "method 'OnClick'");
    viewTvRingsearchWork = view;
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
    RingSearchListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRingsearchContent = null;
    target.ivRingsearchClear = null;
    target.rlRingsearchList = null;

    // Listeners are cleared so the views no longer hold callbacks into the fragment.
    viewIvRingsearchClear.setOnClickListener(null);
    viewIvRingsearchClear = null;
    viewTvRingsearchCancel.setOnClickListener(null);
    viewTvRingsearchCancel = null;
    viewTvRingsearchClear.setOnClickListener(null);
    viewTvRingsearchClear = null;
    viewTvRingsearchWork.setOnClickListener(null);
    viewTvRingsearchWork = null;
  }
}
