// Stand-in for the AMap search SDK's LocalWeatherLive: current weather of one city.
package com.amap.api.services.weather;

/**
 * Read-only live weather of one city; fields null unless set within the package.
 */
public class LocalWeatherLive {
    String adCode;
    String city;
    String reportTime;
    String weather;
    String temperature;
    String windDirection;
    String windPower;
    String humidity;

    public String getAdCode() {
        return adCode;
    }

    public String getCity() {
        return city;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindPower() {
        return windPower;
    }

    public String getHumidity() {
        return humidity;
    }
}
