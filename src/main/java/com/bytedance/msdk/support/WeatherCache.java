/*
 * Keeps one weather forecast for the whole process. getForecast first tries a soft reference, then
 * JSON stored in PrefsStore, and otherwise starts a request through update and returns null.
 * update stops early on a stored flag, a time check, the loading flag or no network. On success it
 * caches the parsed result, stores the raw JSON and publishes a statistic map. setCity sets the
 * city for later requests and starts an update on a background thread, and then again on each Asw
 * trigger while RefreshCondition holds.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.text.TextUtils;

import com.money.common.util.SceneStatistics;
import com.money.common.utils.thread.ThreadPool;
import com.ui.Asw;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherCache {

    /**
     * getInstance creates this lazily; the second null check inside the lock stops two threads
     * that both saw null from each building an instance.
     */
    public static WeatherCache instance = null;

    public static WeatherCache getInstance() {
        if (instance == null) {
            synchronized (WeatherCache.class) {
                if (instance == null) {
                    instance = new WeatherCache();

                }
            }
        }
        return instance;
    }

    public Context context;
    /**
     * A soft reference lets the garbage collector clear the parsed forecast under memory pressure,
     * after which getForecast rebuilds it from the stored JSON. It starts out holding null, so get
     * returns null before the first load.
     */
    public SoftReference<WeatherInfo> cachedForecast = new SoftReference<>(null);
    /**
     * Set when a request starts and cleared by both callbacks and by setCity; while it is true,
     * update returns without sending a request.
     */
    public boolean loading;
    /**
     * Passed to every WeatherRequest; it stays null until setCity is called.
     */
    public String cityId;

    public WeatherCache() {
        context = AppContextHolder.getContext();
    }

    /**
     * Returns null when getForecast has nothing, and that call may also start a refresh. Otherwise
     * it builds three entries from the weather, tempMax and cityId values.
     */
    public Map<String, String> toStatisticMap() {
        WeatherInfo forecast = getForecast();
        if (forecast == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), String.valueOf(forecast.getWeather()));
        map.put(StringDecoder.decode(""), String.valueOf(forecast.getTempMax()));
        map.put(StringDecoder.decode(""), forecast.getCityId());
        return map;
    }

    public WeatherInfo getForecast() {
        WeatherInfo weatherForecast = cachedForecast.get();
        if (weatherForecast != null) {
            return weatherForecast;
        }

        String weatherForecastJsonStr = PrefsStore.getInstance().getString(StringDecoder.decode(""), "");
        // A missing or empty stored string skips parsing, and a JSONException is only printed, so
        // corrupt stored data falls through to update just like no data.
        if (!TextUtils.isEmpty(weatherForecastJsonStr)) {
            try {
                JSONObject json = new JSONObject(weatherForecastJsonStr);
                WeatherInfo parsed = new WeatherInfo();
                parsed.parse(json);
                this.cachedForecast = new SoftReference<>(parsed);
                return parsed;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The caller gets null now; the forecast shows up on a later call, once the request has
        // succeeded.
        update(false);

        return null;
    }

    private void update(final boolean z) {
        // Skip while the stored flag is set
        if (PrefsStore.getInstance().getBoolean(StringDecoder.decode(""), false)) {
            return;
        }

        WeatherInfo weatherForecast = this.cachedForecast.get();
        if (weatherForecast != null) {
            // Elapsed time is measured from TimeRecorder's recorded time, not from when the
            // forecast was fetched, and this check runs only while the soft reference still holds
            // a forecast.
            long currentTimeMillis = System.currentTimeMillis() - TimeRecorder.getInstance().getRecordedTime();
            // For example, an interval of 600000 becomes 3600000, while an interval of 7200000
            // stays 7200000.
            long max = Math.max(weatherForecast.getUpdateInterval(), 3600000L);

            // Skip once the elapsed time exceeds the interval (at least one hour)
            if (currentTimeMillis > max) {
                return;
            }
        }
        if (this.loading) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        // The flag is set before the request is built, so any call arriving meanwhile returns at
        // the loading check.
        this.loading = true;
        // The boolean is passed to WeatherRequest together with cityId; it is true only for the
        // delayed retry, while every other caller passes false.
        new WeatherRequest(this.context, new WeatherRequest.Callback() {
            @Override
            public void onSuccess(JSONObject obj) {
                // The flag is cleared first, so later updates are not blocked even if parsing
                // below throws.
                WeatherCache.this.loading = false;
                WeatherInfo info = new WeatherInfo();
                info.parse(obj);
                WeatherCache.this.cachedForecast = new SoftReference<>(info);
                // Storing the raw JSON lets getForecast rebuild the forecast after the soft
                // reference has been cleared.
                PrefsStore.getInstance().putString(StringDecoder.decode(""), obj.toString());
                new SceneStatistics.AdStatisticBuilder()
                        .addKeyValue(StringDecoder.decode(""),
                        StringDecoder.decode(""))
                        .statistic(StringDecoder.decode(""));
                if (StringDecoder.decode("").equals(info.getCityId())) {
                    // Retry after ten minutes
                    DelayedTasks.post(new Runnable() {
                        @Override
                        public void run() {
                            WeatherCache.this.update(true);
                        }
                    }, 600000, 3);
                }

                // The soft reference was set just above and info is still strongly held, so
                // getForecast returns it here and the map is built from this response.
                Map<String, String> map = WeatherCache.this.toStatisticMap();
                if (map != null) {
                    StatisticParams.putAll(map);
                }
            }

            @Override
            public void onFailure(String str) {
                // Clearing the flag lets the next trigger try again; a failure leaves any earlier
                // cached or stored forecast in place.
                WeatherCache.this.loading = false;
                new SceneStatistics.AdStatisticBuilder()
                        .addKeyValue(StringDecoder.decode(""),
                        StringDecoder.decode("")).addFail(str)
                        .statistic(StringDecoder.decode(""));
            }
        }, z, this.cityId).execute();
    }

    /**
     * Resetting loading lets a request for the new city start even while one for the old city is
     * in flight; that older request still writes its result into the cache when it finishes.
     */
    public void setCity(String cityId) {
        this.cityId = cityId;
        this.loading = false;
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                WeatherCache.this.update(false);
            }
        });
        // A new callback is registered on every call to setCity.
        Asw.getInstance().register(new Asw.Callback() {
            @Override
            public void onTriggered() {
                // The refresh runs only when RefreshCondition.isMet() holds, and update then still
                // applies its own checks.
                if (RefreshCondition.isMet()) {
                    WeatherCache.this.update(false);
                }
            }
        });
    }
}
