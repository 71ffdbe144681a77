/*
 * Connects PermissionDescFragment's cancel and confirm views to its single onViewClicked handler,
 * passing the clicked view so the handler can tell them apart by id. Both views are required, so a
 * missing id fails while binding. unbind clears the target and detaches both listeners, and it
 * throws if called a second time.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class PermissionDescFragment_ViewBinding implements Unbinder {
  public PermissionDescFragment target;

  /**
   * Held only so unbind can detach the cancel view's listener; the next field does the same for
   * the confirm view.
   */
  public View view2131298176;

  public View view2131298235;

  @UiThread
  public PermissionDescFragment_ViewBinding(final PermissionDescFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_permission_desc_cancel, "method 'onViewClicked'");
    view2131298176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because onViewClicked chooses its action by that view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_permission_desc_confirm, "method 'onViewClicked'");
    view2131298235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionDescFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view2131298176.setOnClickListener(null);
    view2131298176 = null;
    view2131298235.setOnClickListener(null);
    view2131298235 = null;
  }
}
