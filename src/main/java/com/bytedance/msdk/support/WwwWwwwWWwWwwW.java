package com.bytedance.msdk.support;

import java.util.ArrayList;
import java.util.List;

/**
 * Weather record of one city (greenDAO entity of table "Weather", key adCode): adCode, city name,
 * when it was last updated, live weather (table "WeatherLive") and daily forecasts (table
 * "WeatherForecast").
 */
public class WwwWwwwWWwWwwW {
    public String adCode;
    public String cityName;
    /** When the weather was last saved (ms). */
    public long updateTime;
    /** Live weather, read directly by the weather views. */
    public WWwwWWwwWWwWww WWWWWwWw;
    public List<WeatherForecast> forecasts = new ArrayList<>();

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
