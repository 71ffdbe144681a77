/*
 * Copies FaceErrorDialog's title view and both button views from the inflated layout into its
 * fields, and routes clicks on the two buttons to onLeftClick and onRightClick. All three views
 * are required and checked as TextView, so a missing id or a different view type fails while
 * binding. unbind clears the target's view fields and both listeners, so the dialog no longer
 * holds its old views.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class FaceErrorDialog_ViewBinding implements Unbinder {
  public FaceErrorDialog target;

  public View view2131296390;

  public View view2131296392;

  @UiThread
  public FaceErrorDialog_ViewBinding(final FaceErrorDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A single lookup serves both the mTvLeft field and the onLeftClick method, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.leftButton, "field 'mTvLeft' and method 'onLeftClick'");
    target.mTvLeft = Utils.castView(view, R.id.leftButton, "field 'mTvLeft'", TextView.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightButton, "field 'mTvRight' and method 'onRightClick'");
    target.mTvRight = Utils.castView(view, R.id.rightButton, "field 'mTvRight'", TextView.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target available for clearing its fields after this.target is set to
    // null; the null field is what makes a second unbind throw.
    FaceErrorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvLeft = null;
    target.mTvRight = null;

    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
