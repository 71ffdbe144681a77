package com.bytedance.msdk.support;

/**
 * Contract of the weather presenter. Every caller uses the presenter class itself, so nothing is
 * declared here.
 */
public interface WeatherContract {
}
