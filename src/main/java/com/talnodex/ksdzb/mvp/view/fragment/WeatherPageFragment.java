/*
 * Shows a weather page in which this class fills only the forecast list; the other bound views are
 * injected but left untouched here. initViews builds a vertical list whose adapter wraps one
 * shared ArrayList. updateForecast later swaps that list's contents and notifies the adapter, so
 * it must not run before initViews. The remaining overrides are empty or only call the base class.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bytedance.msdk.support.ForecastAdapter;
import com.bytedance.msdk.support.WeatherForecast;
import com.bytedance.msdk.support.Weather;
import com.bytedance.msdk.support.BasePresenter;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.widget.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class WeatherPageFragment extends BaseMvpFragment {

    @BindView(R.id.text_view_aqi)
    public TextView aqiTextView;
    @BindView(R.id.text_view_air_quality)
    public TextView qualityTextView;
    @BindView(R.id.indicator_view)
    public IndicatorView aqiIndicatorView;
    @BindView(R.id.text_view_advice)
    public TextView adviceTextView;
    @BindView(R.id.text_view_city_rank)
    public TextView cityRankTextView;
    @BindView(R.id.recycler_view_detail)
    public RecyclerView detailRecyclerView;
    @BindView(R.id.recycler_view_forecast)
    public RecyclerView forecastRecyclerView;
    @BindView(R.id.recycler_view_life_index)
    public RecyclerView lifeIndexRecyclerView;

    /**
     * The same instance the adapter wraps, so it is changed in place rather than reassigned.
     */
    public List<WeatherForecast> forecastItems;
    public ForecastAdapter forecastAdapter;

    public static WeatherPageFragment newInstance() {

        return new WeatherPageFragment();
    }

    @Override
    public void initData() {

    }

    public void updateForecast(Weather weather) {
       // Clearing and refilling keeps the adapter's list reference valid; a weather with an empty
       // forecast list leaves the page with no rows.
       forecastItems.clear();
       forecastItems.addAll(weather.getForecasts());
       forecastAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListeners(View rootView) {

    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather_page;
    }

    @Override
    public void initViews(View rootView) {
        // Stops this list from passing scroll deltas to a nested-scrolling parent.
        forecastRecyclerView.setNestedScrollingEnabled(false);
        forecastRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        forecastItems = new ArrayList<>();
        // The adapter is built around the still-empty list, so updateForecast only has to fill it.
        forecastAdapter = new ForecastAdapter(forecastItems);
        forecastRecyclerView.setItemAnimator(new DefaultItemAnimator());
        forecastRecyclerView.setAdapter(forecastAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
