/*
 * Holds one city's air-quality reading: three integer readings (aqi, pm25, pm10) and ten string
 * fields. The full constructor sets them all at once, and the accessor pairs read or replace them
 * one at a time. Several accessors share a name and differ only in parameter type, so the
 * argument's type alone decides which field a call writes.
 */
package com.bytedance.msdk.support;

/**
 * greenDAO entity AirQualityLive (table AIR_QUALITY_LIVE, key cityId): the air quality of a
 * city.
 */
public class wwwwWWwwWWwWww {

    /**
     * Stored and returned unchanged; nothing here checks it for null or empty.
     */
    public String cityId;
    public int aqi;
    public int pm25;
    public int pm10;
    public String publishTime;
    public String advice;
    public String cityRank;
    public String quality;
    /**
     * The pollutant readings co, so2, no2 and o3 are plain strings, so no numeric range or unit is
     * enforced.
     */
    public String co;
    public String so2;
    public String no2;
    public String o3;
    public String primary;

    /**
     * Arguments are positional, and many share a type, so swapping two of them still compiles.
     * Keep the order cityId, aqi, pm25, pm10, publishTime, advice, cityRank, quality, co, so2,
     * no2, o3, primary.
     */
    public wwwwWWwwWWwWww(String cityId, int aqi, int pm25, int pm10, String publishTime, String advice, String cityRank, String quality, String co, String so2, String no2, String o3, String primary) {
        this.cityId = cityId;
        this.aqi = aqi;
        this.pm25 = pm25;
        this.pm10 = pm10;
        this.publishTime = publishTime;
        this.advice = advice;
        this.cityRank = cityRank;
        this.quality = quality;
        this.co = co;
        this.so2 = so2;
        this.no2 = no2;
        this.o3 = o3;
        this.primary = primary;
    }

    public String wwwwwwWW() {
        return cityId;
    }

    /**
     * A String argument writes cityId, while the int overload below writes pm10 and the
     * no-argument form reads aqi.
     */
    public void WWwWwWWw(String cityId) {
        this.cityId = cityId;
    }

    public int WWwWwWWw() {
        return aqi;
    }

    /**
     * The int overload writes aqi; the String overload further down writes advice.
     */
    public void wWwWwwWw(int aqi) {
        this.aqi = aqi;
    }

    public int wwWWwwWW() {
        return pm25;
    }

    /**
     * The int overload writes pm25; the String overload writes cityRank.
     */
    public void wwwwwwWW(int pm25) {
        this.pm25 = pm25;
    }

    public int WWwWWWww() {
        return pm10;
    }

    /**
     * Writes pm10, not aqi, even though the no-argument WWwWwWWw returns aqi.
     */
    public void WWwWwWWw(int pm10) {
        this.pm10 = pm10;
    }

    public String wWwWWwww() {
        return publishTime;
    }

    public void WWwWWWww(String publishTime) {
        this.publishTime = publishTime;
    }

    public String wWwWwwWw() {
        return advice;
    }

    public void wWwWwwWw(String advice) {
        this.advice = advice;
    }

    public String WWWWWwWw() {
        return cityRank;
    }

    public void wwwwwwWW(String cityRank) {
        this.cityRank = cityRank;
    }

    public String WWWwWwWw() {
        return quality;
    }

    public void wwWWwwWW(String quality) {
        this.quality = quality;
    }

    public String wwwwwwwW() {
        return co;
    }

    public void WWWWWwWw(String co) {
        this.co = co;
    }

    public String WwWwWWWW() {
        return so2;
    }

    public void wWwWWwWw(String so2) {
        this.so2 = so2;
    }

    public String WwwwwwwW() {
        return no2;
    }

    public void wwwwwwwW(String no2) {
        this.no2 = no2;
    }

    public String wWWwwWWw() {
        return o3;
    }

    public void WwwwwwwW(String o3) {
        this.o3 = o3;
    }

    public String wWwWWwWw() {
        return primary;
    }

    public void wWWwwWWw(String primary) {
        this.primary = primary;
    }
}
