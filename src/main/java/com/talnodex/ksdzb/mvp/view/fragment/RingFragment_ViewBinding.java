/*
 * Binds a RingFragment's recycler, title container and title text from a source view, and sends
 * taps on the refresh button to the fragment's onClick through a debouncing listener. The binding
 * keeps the fragment and the button so that unbind can later clear the fragment's fields and
 * detach the listener.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.components.BottomListenerRecycler;
import com.talnodex.ksdzb.R;

public class RingFragment_ViewBinding implements Unbinder {
  public RingFragment target;

  /**
   * Holds the refresh button after construction so unbind can remove its listener.
   */
  public View view2131296690;

  @UiThread
  public RingFragment_ViewBinding(final RingFragment target, View source) {
    this.target = target;

    View view;
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvNews'", BottomListenerRecycler.class);
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_refresh, "method 'onClick'");
    view2131296690 = view;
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
    RingFragment target = this.target;
    // Clearing target first makes unbind single-use, and a second call throws here before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
    target.viewTitle = null;
    target.tvTitle = null;

    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
