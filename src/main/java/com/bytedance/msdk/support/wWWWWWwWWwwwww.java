package com.bytedance.msdk.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Weather cache per city code (adCode), kept as JSON in the "weather_cache" preferences along
 * with the time each city was last updated and the city saved last.
 */
public class wWWWWWwWWwwwww {

    public static final String PREFS = "weather_cache";
    public static final String KEY_LATEST = "latest_ad_code";
    public static final String PREFIX_WEATHER = "weather_";
    public static final String PREFIX_TIME = "time_";

    public final Gson gson = new Gson();

    public wWWWWWwWWwwwww() {
    }

    public SharedPreferences prefs() {
        Context context = WwwwwWWWWWWWW.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The weather of the city saved last, or null.
     */
    public WwwWwwwWWwWwwW wWwWwwWw() {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : wWwWwwWw(prefs.getString(KEY_LATEST, null));
    }

    /**
     * The cached weather of the city, or null.
     */
    public WwwWwwwWWwWwwW wWwWwwWw(String adCode) {
        SharedPreferences prefs = prefs();
        if (prefs == null || TextUtils.isEmpty(adCode)) {
            return null;
        }
        String json = prefs.getString(PREFIX_WEATHER + adCode, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, WwwWwwwWWwWwwW.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Saves the weather of its city, which becomes the latest.
     */
    public void wWwWwwWw(WwwWwwwWWwWwwW weather) {
        SharedPreferences prefs = prefs();
        if (prefs == null || weather == null || TextUtils.isEmpty(weather.adCode)) {
            return;
        }
        prefs.edit()
                .putString(PREFIX_WEATHER + weather.adCode, gson.toJson(weather))
                .putString(KEY_LATEST, weather.adCode)
                .apply();
    }

    /**
     * When the city's weather was last updated (ms), 0 when never.
     */
    public long WWwWwWWw(String adCode) {
        SharedPreferences prefs = prefs();
        if (prefs == null || TextUtils.isEmpty(adCode)) {
            return 0L;
        }
        return prefs.getLong(PREFIX_TIME + adCode, 0L);
    }

    /**
     * Records that the city's weather was updated now.
     */
    public void wwwwwwWW(String adCode) {
        SharedPreferences prefs = prefs();
        if (prefs == null || TextUtils.isEmpty(adCode)) {
            return;
        }
        prefs.edit().putLong(PREFIX_TIME + adCode, System.currentTimeMillis()).apply();
    }
}
