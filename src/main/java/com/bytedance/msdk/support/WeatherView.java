package com.bytedance.msdk.support;

/**
 * View of the weather presenter.
 */
public interface WeatherView {

    /**
     * Shows loaded or cached weather (live and forecast). Screens that name this callback
     * onSplashClosed get it there.
     */
    default void showWeather(Weather weather) {
        onSplashClosed(weather);
    }

    default void onSplashClosed(Weather weather) {
    }
}
