/*
 * Weather screen. The base activity creates a WeatherPresenter, binds the views, and adds a
 * WeatherPageFragment to the content container. Once the main thread's queue is idle, it asks the
 * presenter to load the weather. The presenter answers through showWeather, which fills the header
 * texts and forwards the Weather to the fragment for its forecast. Every destroy posts a
 * SecondPageClosedEvent on the default EventBus.
 */
package com.components;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import com.bytedance.msdk.support.WeatherLive;
import com.bytedance.msdk.support.SecondPageClosedEvent;
import com.bytedance.msdk.ba.WeatherPresenter;
import com.bytedance.msdk.support.Weather;
import com.bytedance.msdk.support.AppContextHolder;
import com.bytedance.msdk.support.WeatherView;
import com.bytedance.msdk.support.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.talnodex.ksdzb.mvp.view.fragment.WeatherPageFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class WeatherMainActivity extends BaseMvpActivity implements WeatherView {

    @BindView(R.id.SmartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.collapsingToolbarLayout)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_temp)
    public TextView tempTextView;
    @BindView(R.id.tv_weather_name)
    public TextView weatherNameTextView;
    @BindView(R.id.tv_real_time)
    public TextView realTimeTextView;
    @BindView(R.id.tv_district)
    public TextView tvDistrict;

    /**
     * Kept so that showWeather can pass forecast data. After recreation, it is taken from the
     * FragmentManager.
     */
    public WeatherPageFragment weatherPageFragment;
    public WeatherPresenter weatherPresenter;


    public static void startActivity() {
        // The context is the one from AppContextHolder rather than an activity, which is why
        // NEW_TASK is needed to start the screen.
        Intent intent = new Intent(AppContextHolder.getContext(), WeatherMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.getContext().startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather_main;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        weatherPresenter = new WeatherPresenter(this);
        // Adding the presenter to the list hands it to the base class. The field keeps a direct
        // reference for the loadWeather call.
        presenters.add(weatherPresenter);
    }

    @Override
    public void initViews() {
        smartRefreshLayout.WWwWwWWw(false);

        FragmentManager fm = getSupportFragmentManager();
        // After recreation, the FragmentManager has already restored the fragment into
        // R.id.content. Looking it up first avoids adding a second copy on top of it.
        weatherPageFragment = (WeatherPageFragment) fm.findFragmentById(R.id.content);
        if (weatherPageFragment == null) {
            // 创建Fragment
            weatherPageFragment = WeatherPageFragment.newInstance();

            // 添加到Activity中
            FragmentTransaction ft = fm.beginTransaction();
            // ft.add runs as an argument of this call, so VdsAgent sees the same transaction that
            // commit then applies.
            VdsAgent.onFragmentTransactionAdd(ft, R.id.content, weatherPageFragment, ft.add(R.id.content, weatherPageFragment));
            ft.commit();
        }

        // The load waits until the message queue has no pending work, so the first frames are
        // handled before the weather request starts.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (weatherPresenter != null) {
                    weatherPresenter.loadWeather(false);
                }
                // Returning false removes the handler after one run, so weather is loaded once per
                // initViews, not on every idle period.
                return false;
            }
        });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.toolbar)
                .statusBarDarkFont(false,0.2f)
                .init();

    }

    @OnClick(R.id.img_back)
    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // This fires on every destroy, including a destroy caused by a configuration change.
        EventBus.getDefault().post(new SecondPageClosedEvent());
        super.onDestroy();
    }

    @Override
    public void showWeather(Weather weather) {
        tvDistrict.setText(weather.getCityName());
        // When live data is null, the temperature, weather name and report time keep their old
        // text, while the district and forecast still update.
        WeatherLive liveWeather = weather.WWWWWwWw;
        if (liveWeather != null) {
            // R.string.temp and R.string.real_time are format strings that take the temperature
            // and the report time as their single argument.
            tempTextView.setText(getString(R.string.temp, liveWeather.getTemperature()));
            weatherNameTextView.setText(weather.WWWWWwWw.getWeather());
            realTimeTextView.setText(getString(R.string.real_time, weather.WWWWWwWw.getReportTime()));
        }
        if (weatherPageFragment != null) weatherPageFragment.updateForecast(weather);
    }

}
