package com.bytedance.msdk.support;

/**
 * Live weather of one city, copied from the map service's live-weather result.
 */
public class WWwwWWwwWWwWww {
    public String cityId;
    public String reportTime;
    public String humidity;
    public String temperature;
    public String weather;
    public String windDirection;
    public String windPower;

    public WWwwWWwwWWwWww() {
    }

    public void WWwWwWWw(String cityId) {
        this.cityId = cityId;
    }

    public void wWWwwWWw(String reportTime) {
        this.reportTime = reportTime;
    }

    public String wWWwwWWw() {
        return reportTime;
    }

    public void WWWWWwWw(String humidity) {
        this.humidity = humidity;
    }

    public void WwwwwwwW(String temperature) {
        this.temperature = temperature;
    }

    public String WwwwwwwW() {
        return temperature;
    }

    public void WWwWWWww(String weather) {
        this.weather = weather;
    }

    public String WWwWWWww() {
        return weather;
    }

    public void wwWWwwWW(String windDirection) {
        this.windDirection = windDirection;
    }

    public String wwWWwwWW() {
        return windDirection;
    }

    public void wWwWWwWw(String windPower) {
        this.windPower = windPower;
    }

    public String wWwWWwWw() {
        return windPower;
    }
}
