/*
 * Butter Knife view binding for NewsMainFragment. The constructor assigns thirteen view fields on
 * the fragment and attaches debounced click listeners to seven views, all of which call the same
 * onWeatherClick with the tapped view, so the handler distinguishes them by view. Three of those
 * clickable views have no fragment field and are reachable only through this binding. unbind nulls
 * the fields and detaches every listener, and throws IllegalStateException if called again.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class NewsMainFragment_ViewBinding implements Unbinder {
  public NewsMainFragment target;

  /**
   * Each of these seven holds one clickable view so unbind can detach its listener after the
   * fragment's fields are cleared.
   */
  public View viewImageView2;

  public View viewImageView;

  public View viewImageView3;

  public View viewImageView4;

  public View viewWeatherEntry;

  public View viewTextSize;

  public View viewWeatherExtra;

  @UiThread
  public NewsMainFragment_ViewBinding(final NewsMainFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of a different class throws during
    // construction, leaving the binding partly applied.
    target.tsHotWords = Utils.findRequiredViewAsType(source, R.id.ts_hot_words, "field 'tsHotWords'", TextSwitcher.class);
    target.mViewpagerNews = Utils.findRequiredViewAsType(source, R.id.viewpager_news, "field 'mViewpagerNews'", ViewPager.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    // Found as a plain View first so the same reference can be both cast for the field and kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.imageView2, "field 'imageView2' and method 'onWeatherClick'");
    target.imageView2 = Utils.castView(view, R.id.imageView2, "field 'imageView2'", ImageView.class);
    viewImageView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed through, which is what lets onWeatherClick tell this icon apart from
        // the other six views sharing it.
        target.onWeatherClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onWeatherClick'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    viewImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeatherClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView3, "field 'imageView3' and method 'onWeatherClick'");
    target.imageView3 = Utils.castView(view, R.id.imageView3, "field 'imageView3'", ImageView.class);
    viewImageView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeatherClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView4, "field 'imageView4' and method 'onWeatherClick'");
    target.imageView4 = Utils.castView(view, R.id.imageView4, "field 'imageView4'", ImageView.class);
    viewImageView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeatherClick(v);
      }
    });
    // The five menu text views only get fields; no click listener is attached to them here.
    target.tvMenu1 = Utils.findRequiredViewAsType(source, R.id.tv_menu_1, "field 'tvMenu1'", TextView.class);
    target.tvMenu2 = Utils.findRequiredViewAsType(source, R.id.tv_menu_2, "field 'tvMenu2'", TextView.class);
    target.tvMenu3 = Utils.findRequiredViewAsType(source, R.id.tv_menu_3, "field 'tvMenu3'", TextView.class);
    target.tvMenu4 = Utils.findRequiredViewAsType(source, R.id.tv_menu_4, "field 'tvMenu4'", TextView.class);
    target.tvMenu5 = Utils.findRequiredViewAsType(source, R.id.tv_menu_5, "field 'tvMenu5'", TextView.class);
    // Click-only views, with no field on the fragment: their ids are the ones @OnClick names and
    // onWeatherClick tells apart. The lookup still throws if an id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_weather, "method 'onWeatherClick'");
    viewWeatherEntry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeatherClick(v);
      }
    });
    // The font-size icon is routed to the same onWeatherClick as the weather icons, passing itself
    // as the view.
    view = Utils.findRequiredView(source, R.id.iv_font_size, "method 'onWeatherClick'");
    viewTextSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeatherClick(v);
      }
    });
    // Last of the seven listeners; together with the four image views and the two above it, every
    // click in this layout funnels into one handler.
    view = Utils.findRequiredView(source, R.id.imageView5, "method 'onWeatherClick'");
    viewWeatherExtra = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeatherClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsMainFragment target = this.target;
    // target doubles as the cleared flag, so a second unbind throws instead of dereferencing the
    // nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the thirteen fields assigned in the constructor; the three field-less click
    // views are handled only in the listener block below.
    target.tsHotWords = null;
    target.mViewpagerNews = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbar = null;
    target.imageView2 = null;
    target.imageView = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.tvMenu1 = null;
    target.tvMenu2 = null;
    target.tvMenu3 = null;
    target.tvMenu4 = null;
    target.tvMenu5 = null;

    // All seven listeners are removed, each through the reference saved at binding time, since the
    // fragment fields are already null at this point.
    viewImageView2.setOnClickListener(null);
    viewImageView2 = null;
    viewImageView.setOnClickListener(null);
    viewImageView = null;
    viewImageView3.setOnClickListener(null);
    viewImageView3 = null;
    viewImageView4.setOnClickListener(null);
    viewImageView4 = null;
    // The three field-less views are cleared the same way; without these lines their listeners
    // would keep referencing the fragment.
    viewWeatherEntry.setOnClickListener(null);
    viewWeatherEntry = null;
    viewTextSize.setOnClickListener(null);
    viewTextSize = null;
    viewWeatherExtra.setOnClickListener(null);
    viewWeatherExtra = null;
  }
}
