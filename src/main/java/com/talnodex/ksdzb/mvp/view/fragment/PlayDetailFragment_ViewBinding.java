/*
 * Connects a fragment to the views of its inflated layout and routes their clicks back to it. The
 * constructor looks up each view under the given source view, stores most of them in fields of the
 * fragment, and gives thirteen of them a click listener that forwards to the fragment's single
 * onClick. The views that carry listeners are also kept in this object, so that unbind can detach
 * the listeners and clear both sets of references. The constructor must run once the layout
 * exists, and unbind must run at most once afterwards.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.components.LoadingLayout;
import com.talnodex.ksdzb.R;

public class PlayDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null; a null value marks these bindings as
   * already cleared.
   */
  public PlayDetailFragment target;

  /**
   * This field and the view fields below it keep every view that has a listener, so unbind can
   * remove each listener even when the fragment has no field for that view.
   */
  public View viewIvPlay;

  public View viewIvBack;

  public View viewIvCover;

  public View viewIvLike;

  public View viewClVoice;

  public View viewIvMode;

  public View viewIvRing;

  /**
   * viewClMemory and the four fields after it have no matching field on the fragment, so this
   * object holds the only reference kept here.
   */
  public View viewClMemory;

  public View viewIvPrevious;

  public View viewIvNext;

  public View viewTvTimerOff;

  public View viewTvToggleToolbar;

  public View viewIvBall;

  @UiThread
  public PlayDetailFragment_ViewBinding(final PlayDetailFragment target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps because the same view is needed twice: once as
    // the typed fragment field and once, as a plain View, for the listener.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    // Every listener calls the same target.onClick, so the fragment must tell the sources apart by
    // the clicked view. The debouncing base class drops further clicks until the main thread has
    // run the re-enable it posts, which stops a double tap from acting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler use the combined lookup-and-cast call and are not kept in this
    // object.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClick'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    viewIvCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    viewIvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_voice, "field 'clVoice' and method 'onClick'");
    target.clVoice = Utils.castView(view, R.id.cl_voice, "field 'clVoice'", ConstraintLayout.class);
    viewClVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.clMenu = Utils.findRequiredViewAsType(source, R.id.cl_menu, "field 'clMenu'", ConstraintLayout.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", FrameLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.clWeather = Utils.findRequiredViewAsType(source, R.id.cl_weather, "field 'clWeather'", ConstraintLayout.class);
    // These two weather views are stored as plain View with no cast, so any view type in the
    // layout satisfies them.
    target.mWeatherView1 = Utils.findRequiredView(source, R.id.weather_view1, "field 'mWeatherView1'");
    target.mWeatherView2 = Utils.findRequiredView(source, R.id.weather_view2, "field 'mWeatherView2'");
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'ivMode' and method 'onClick'");
    target.ivMode = Utils.castView(view, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    viewIvMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ring, "field 'ivRing' and method 'onClick'");
    target.ivRing = Utils.castView(view, R.id.iv_ring, "field 'ivRing'", ImageView.class);
    viewIvRing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is looked up by a literal numeric id, not a named resource constant, and the
    // description names only the method because no field receives it.
    view = Utils.findRequiredView(source, 2131296439, "method 'onClick'");
    viewClMemory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296759, "method 'onClick'");
    viewIvPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296748, "method 'onClick'");
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298193, "method 'onClick'");
    viewTvTimerOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298255, "method 'onClick'");
    viewTvToggleToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296691, "method 'onClick'");
    viewIvBall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases everything the constructor bound, so the fragment keeps no references to views from a
   * destroyed layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayDetailFragment target = this.target;
    // A second call finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the other fields, so a failure later in this method still
    // leaves the object marked as unbound.
    this.target = null;

    // Only views that have fragment fields are cleared here; the listener-only views are released
    // further down.
    target.ivPlay = null;
    target.seekBar = null;
    target.ivBack = null;
    target.tvCurrentTime = null;
    target.tvTotalTime = null;
    target.tvTitle = null;
    target.ivCover = null;
    target.ivLike = null;
    target.clVoice = null;
    target.clMenu = null;
    target.mAdContainer = null;
    target.mLoadingLayout = null;
    target.clWeather = null;
    target.mWeatherView1 = null;
    target.mWeatherView2 = null;
    target.ivMode = null;
    target.ivRing = null;

    // Each listener holds the fragment through the captured target, so removing it means a view
    // that outlives this binding no longer keeps the fragment reachable.
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvCover.setOnClickListener(null);
    viewIvCover = null;
    viewIvLike.setOnClickListener(null);
    viewIvLike = null;
    viewClVoice.setOnClickListener(null);
    viewClVoice = null;
    viewIvMode.setOnClickListener(null);
    viewIvMode = null;
    viewIvRing.setOnClickListener(null);
    viewIvRing = null;
    // viewClMemory and the four views after it are reached only through this object's own fields,
    // so clearing them here is what releases them.
    viewClMemory.setOnClickListener(null);
    viewClMemory = null;
    viewIvPrevious.setOnClickListener(null);
    viewIvPrevious = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
    viewTvTimerOff.setOnClickListener(null);
    viewTvTimerOff = null;
    viewTvToggleToolbar.setOnClickListener(null);
    viewTvToggleToolbar = null;
    viewIvBall.setOnClickListener(null);
    viewIvBall = null;
  }
}
