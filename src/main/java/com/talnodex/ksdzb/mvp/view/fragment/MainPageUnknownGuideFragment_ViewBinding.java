// Generated code from Butter Knife. Do not modify!
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talnodex.ksdzb.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the guide fragment's image view and three click targets from the given root view, and
 * unbind releases them. Each id must exist in that layout, or the findRequired calls throw.
 */
public class MainPageUnknownGuideFragment_ViewBinding implements Unbinder {
  private MainPageUnknownGuideFragment target;

  /**
   * The clicked views are kept in fields so that unbind can detach their listeners later.
   */
  private View view2131296572;

  private View view2131296573;

  private View view2131296404;

  @UiThread
  public MainPageUnknownGuideFragment_ViewBinding(final MainPageUnknownGuideFragment target,
      View source) {
    this.target = target;

    View view;
    target.mGuideView = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'mGuideView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_baby, "method 'onBabyClick'");
    view2131296572 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap runs onBabyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBabyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_background, "method 'onBackgroundClick'");
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackgroundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPageUnknownGuideFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuideView = null;

    // Each listener holds the fragment, so clearing the listeners stops these views from keeping
    // it alive.
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
