package com.bytedance.msdk.support;

import java.util.ArrayList;
import java.util.List;

/**
 * Weather record of one city (greenDAO entity of table "Weather", key adCode): adCode, city name,
 * when it was last updated, live weather (table "WeatherLive") and daily forecasts (table
 * "WeatherForecast").
 */
public class Weather {
    public String adCode;
    public String cityName;
    /** When the weather was last saved (ms). */
    public long updateTime;
    /** Live weather, read directly by the weather views. */
    public WeatherLive WWWWWwWw;
    public List<WeatherForecast> forecasts = new ArrayList<>();

    public Weather() {
    }

    /** Sets the adCode (city code). */
    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    /** Sets the city name. */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /** The city name. */
    public String getCityName() {
        return cityName;
    }

    /** Sets the live weather. */
    public void setLive(WeatherLive live) {
        this.WWWWWwWw = live;
    }

    /** Sets the daily forecasts. */
    public void setForecasts(List<WeatherForecast> forecasts) {
        this.forecasts = forecasts;
    }

    /** The daily forecasts. */
    public List<WeatherForecast> getForecasts() {
        return forecasts;
    }
}
