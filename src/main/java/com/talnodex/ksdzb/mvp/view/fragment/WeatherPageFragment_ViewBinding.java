/*
 * Fills the weather page fragment's eight view fields from an inflated layout and clears them
 * again on unbind. No listeners are attached, so the binder keeps no view references of its own,
 * only the target fragment.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.widget.IndicatorView;

public class WeatherPageFragment_ViewBinding implements Unbinder {
  public WeatherPageFragment target;

  @UiThread
  public WeatherPageFragment_ViewBinding(WeatherPageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // string only names the field in that error.
    target.aqiTextView = Utils.findRequiredViewAsType(source, R.id.text_view_aqi, "field 'aqiTextView'", TextView.class);
    target.qualityTextView = Utils.findRequiredViewAsType(source, R.id.text_view_air_quality, "field 'qualityTextView'", TextView.class);
    target.aqiIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'aqiIndicatorView'", IndicatorView.class);
    target.adviceTextView = Utils.findRequiredViewAsType(source, R.id.text_view_advice, "field 'adviceTextView'", TextView.class);
    target.cityRankTextView = Utils.findRequiredViewAsType(source, R.id.text_view_city_rank, "field 'cityRankTextView'", TextView.class);
    target.detailRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_detail, "field 'detailRecyclerView'", RecyclerView.class);
    target.forecastRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_forecast, "field 'forecastRecyclerView'", RecyclerView.class);
    target.lifeIndexRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_life_index, "field 'lifeIndexRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherPageFragment target = this.target;
    // A null target means unbind already ran; the field is cleared next so a repeat call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the old view tree after unbinding.
    target.aqiTextView = null;
    target.qualityTextView = null;
    target.aqiIndicatorView = null;
    target.adviceTextView = null;
    target.cityRankTextView = null;
    target.detailRecyclerView = null;
    target.forecastRecyclerView = null;
    target.lifeIndexRecyclerView = null;
  }
}
