// Replacement for the AMap search SDK's WeatherSearch (the AMap weather server can't be had): answers live
// and forecast queries for an adCode from the data file amap-weather.json shipped in stubs/, and calls the
// listener on the main thread (rCode 1000 on success, 1901 when no city in the file matches).
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WeatherSearch {
    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    static final int CODE_OK = 1000;
    static final int CODE_INVALID_PARAMS = 1901;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void searchWeatherAsyn() {
        final OnWeatherSearchListener target = listener;
        final WeatherSearchQuery q = query;
        if (target == null || q == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject city = findCity(q.getCity());
                if (q.getType() == WeatherSearchQuery.WEATHER_TYPE_FORECAST) {
                    LocalWeatherForecast forecast = city == null ? null : forecast(q.getCity(), city);
                    target.onWeatherForecastSearched(forecast == null ? null : new LocalWeatherForecastResult(forecast),
                            forecast == null ? CODE_INVALID_PARAMS : CODE_OK);
                } else {
                    LocalWeatherLive live = city == null ? null : live(q.getCity(), city);
                    target.onWeatherLiveSearched(live == null ? null : new LocalWeatherLiveResult(live),
                            live == null ? CODE_INVALID_PARAMS : CODE_OK);
                }
            }
        });
    }

    /**
     * Exact adCode first, then its city (first four digits + "00"), then its province (first two + "0000").
     */
    static JSONObject findCity(String adCode) {
        JSONObject cities = WeatherData.cities();
        if (cities == null || adCode == null || adCode.length() != 6) {
            return null;
        }
        String[] keys = {adCode, adCode.substring(0, 4) + "00", adCode.substring(0, 2) + "0000"};
        for (String key : keys) {
            JSONObject city = cities.optJSONObject(key);
            if (city != null) {
                return city;
            }
        }
        return null;
    }

    static LocalWeatherLive live(String adCode, JSONObject city) {
        JSONObject data = city.optJSONObject("live");
        if (data == null) {
            return null;
        }
        LocalWeatherLive live = new LocalWeatherLive();
        // The queried adCode is kept even when findCity fell back to the city's or province's
        // entry, so a county without its own entry gets that wider area's name and weather. AMap
        // answers for the county itself.
        live.adCode = adCode;
        live.city = city.optString("name");
        // reportTime is set to the moment of the query, whereas AMap gives the time the weather
        // data was published.
        live.reportTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Calendar.getInstance().getTime());
        live.weather = data.optString("weather");
        live.temperature = data.optString("temperature");
        live.windDirection = data.optString("windDirection");
        live.windPower = data.optString("windPower");
        live.humidity = data.optString("humidity");
        return live;
    }

    /**
     * The file lists the days in order; day i is dated today + i, with AMap's week number (1 = Monday).
     */
    static LocalWeatherForecast forecast(String adCode, JSONObject city) {
        JSONArray days = city.optJSONArray("forecast");
        if (days == null) {
            return null;
        }
        LocalWeatherForecast forecast = new LocalWeatherForecast();
        forecast.adCode = adCode;
        forecast.city = city.optString("name");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < days.length(); i++) {
            JSONObject data = days.optJSONObject(i);
            if (data == null) {
                continue;
            }
            LocalDayWeatherForecast day = new LocalDayWeatherForecast();
            day.date = dateFormat.format(calendar.getTime());
            day.week = String.valueOf((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1);
            day.dayWeather = data.optString("dayWeather");
            day.nightWeather = data.optString("nightWeather");
            day.dayTemp = data.optString("dayTemp");
            day.nightTemp = data.optString("nightTemp");
            day.dayWindDirection = data.optString("dayWindDirection");
            day.nightWindDirection = data.optString("nightWindDirection");
            day.dayWindPower = data.optString("dayWindPower");
            day.nightWindPower = data.optString("nightWindPower");
            forecast.days.add(day);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return forecast;
    }
}
