/*
 * Binds WeatherMainActivity's annotated fields and back click. The constructor looks up each view
 * by id in source, casts it to the field's type, stores it on the target, and wires img_back to
 * onClickBack. unbind reverses this by clearing every bound field and the listener, and it can run
 * only once per binding.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeatherMainActivity_ViewBinding implements Unbinder {
  public WeatherMainActivity target;

  public View viewImgBack;

  @UiThread
  public WeatherMainActivity_ViewBinding(final WeatherMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // A layout that drops one of these ids therefore fails here, at binding time.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tempTextView = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tempTextView'", TextView.class);
    target.weatherNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_weather_name, "field 'weatherNameTextView'", TextView.class);
    target.realTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_real_time, "field 'realTimeTextView'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickBack'");
    // Kept so that unbind can detach the listener.
    viewImgBack = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap calls
    // onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherMainActivity target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the check above catch any later call.
    this.target = null;

    target.smartRefreshLayout = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.tempTextView = null;
    target.weatherNameTextView = null;
    target.realTimeTextView = null;
    target.tvDistrict = null;

    // Detaching the listener drops its captured reference to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
