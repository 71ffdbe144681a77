/*
 * Mutable holder of one city's live weather as strings, filled through setters and read by
 * getters, with no conversion or checks. City id and humidity have setters but no getters, so they
 * are read only through the public fields.
 */
package com.bytedance.msdk.support;

/**
 * Live weather of one city, copied from the map service's live-weather result.
 */
public class WeatherLive {
    public String cityId;
    public String reportTime;
    public String humidity;
    /**
     * Temperature, humidity and wind values are kept as the text passed to the setters, so units
     * stay as the source wrote them.
     */
    public String temperature;
    public String weather;
    public String windDirection;
    public String windPower;

    public WeatherLive() {
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWeather() {
        return weather;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public void setWindPower(String windPower) {
        this.windPower = windPower;
    }

    public String getWindPower() {
        return windPower;
    }
}
