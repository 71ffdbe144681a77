// Stand-in for the AMap search SDK's LocalWeatherForecast: the daily forecasts of one city.
package com.amap.api.services.weather;

import java.util.ArrayList;
import java.util.List;

public class LocalWeatherForecast {
    String adCode;
    String city;
    final List<LocalDayWeatherForecast> days = new ArrayList<>();

    public String getAdCode() {
        return adCode;
    }

    public String getCity() {
        return city;
    }

    public List<LocalDayWeatherForecast> getWeatherForecast() {
        return days;
    }
}
