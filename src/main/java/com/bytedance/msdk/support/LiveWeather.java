package com.bytedance.msdk.support;

/**
 * Live weather of a city as AMap reports it (greenDAO table "WeatherLive", key cityId =
 * adcode).
 */
public class LiveWeather {

    public String cityId;
    public String reportTime;
    public String weather;
    public String temperature;
    public String humidity;
    public String windDirection;
    public String windPower;

    public LiveWeather() {
    }

    public LiveWeather(String cityId, String reportTime, String weather, String temperature, String humidity, String windDirection, String windPower) {
        this.cityId = cityId;
        this.reportTime = reportTime;
        this.weather = weather;
        this.temperature = temperature;
        this.humidity = humidity;
        this.windDirection = windDirection;
        this.windPower = windPower;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public String getWindPower() {
        return windPower;
    }

    public void setWindPower(String windPower) {
        this.windPower = windPower;
    }
}
