package com.bytedance.msdk.support;

import org.json.JSONObject;

/**
 * The weather answer kept by WeatherCache: the city's weather, its top temperature and how long
 * the answer stays current.
 */
public class WeatherInfo {

    public String weather;
    public String tempMax;
    public String cityId;
    public long updateInterval;

    public void parse(JSONObject json) {
        if (json == null) {
            return;
        }
        weather = json.optString("weather");
        tempMax = json.optString("tempMax");
        cityId = json.optString("cityId");
        updateInterval = json.optLong("updateInterval");
    }

    public String getWeather() {
        return weather;
    }

    public String getTempMax() {
        return tempMax;
    }

    public String getCityId() {
        return cityId;
    }

    /**
     * Milliseconds.
     */
    public long getUpdateInterval() {
        return updateInterval;
    }
}
