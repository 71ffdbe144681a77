package com.bytedance.msdk.support;

/**
 * Weather cache entry of a city (greenDAO table "Weather", key cityId = adcode): city name
 * and when its weather was last fetched (ms).
 */
public class Weather {

    public String cityId;
    public String cityName;
    public long updateTime;

    public Weather() {
    }

    public Weather(String cityId, String cityName, long updateTime) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.updateTime = updateTime;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
