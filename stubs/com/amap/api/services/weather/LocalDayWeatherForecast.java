// Stand-in for the AMap search SDK's LocalDayWeatherForecast: one day of a forecast.
package com.amap.api.services.weather;

/**
 * Read-only day/night weather, temperature and wind of one date; null unless same-package code
 * fills it.
 */
public class LocalDayWeatherForecast {
    String date;
    String week;
    String dayWeather;
    String nightWeather;
    String dayTemp;
    String nightTemp;
    String dayWindDirection;
    String nightWindDirection;
    String dayWindPower;
    String nightWindPower;

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public String getDayWeather() {
        return dayWeather;
    }

    public String getNightWeather() {
        return nightWeather;
    }

    public String getDayTemp() {
        return dayTemp;
    }

    public String getNightTemp() {
        return nightTemp;
    }

    public String getDayWindDirection() {
        return dayWindDirection;
    }

    public String getNightWindDirection() {
        return nightWindDirection;
    }

    public String getDayWindPower() {
        return dayWindPower;
    }

    public String getNightWindPower() {
        return nightWindPower;
    }
}
