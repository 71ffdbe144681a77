package com.bytedance.msdk.support;

import java.util.List;

/**
 * Weather record of one city: adCode, city name, live weather and daily forecasts.
 */
public class WwwWwwwWWwWwwW {
    public String adCode;
    public String cityName;
    /** Live weather, read directly by the weather views. */
    public WWwwWWwwWWwWww WWWWWwWw;
    public List<WeatherForecast> forecasts;

    public WwwWwwwWWwWwwW() {
    }

    /** Sets the adCode (city code). */
    public void wWwWwwWw(String adCode) {
        this.adCode = adCode;
    }

    /** Sets the city name. */
    public void WWwWwWWw(String cityName) {
        this.cityName = cityName;
    }

    /** The city name. */
    public String WWwWwWWw() {
        return cityName;
    }

    /** Sets the live weather. */
    public void wWwWwwWw(WWwwWWwwWWwWww live) {
        this.WWWWWwWw = live;
    }

    /** Sets the daily forecasts. */
    public void wWwWwwWw(List<WeatherForecast> forecasts) {
        this.forecasts = forecasts;
    }

    /** The daily forecasts. */
    public List<WeatherForecast> WWWWWwWw() {
        return forecasts;
    }
}
