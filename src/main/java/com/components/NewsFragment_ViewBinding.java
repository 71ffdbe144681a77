/*
 * Looks up NewsFragment's channel strip and content container in the inflated layout and assigns
 * them to its fields. unbind nulls both fields and may run only once.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.money.xy.R;

public class NewsFragment_ViewBinding implements Unbinder {
  public NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    // Both views are required: a missing id or a view of another type makes the lookup throw. The
    // layout must therefore define rv_type as a RecyclerView and container_news as a
    // RelativeLayout.
    target.containerNews = Utils.findRequiredViewAsType(source, R.id.container_news, "field 'containerNews'", RelativeLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
    target.containerNews = null;
  }
}
