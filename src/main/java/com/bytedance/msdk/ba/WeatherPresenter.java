/*
 * Loads weather for the user's current district, reusing a per-district cache while it is fresh
 * and otherwise starting a location fix that leads to two asynchronous AMap weather searches. The
 * location callback stores the located adCode on the presenter, then issues a live query and a
 * forecast query. Their listener merges each result into the cached Weather, saves it, writes
 * formatted text to AppConfig and pushes it to the attached view. Both callbacks reach the
 * presenter only through one shared WeakReference, so results that arrive after the presenter is
 * collected are dropped. A response is accepted only if its adCode matches the presenter's current
 * adCode, and only accepted responses reset the freshness timestamp.
 */
package com.bytedance.msdk.ba;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.R;
import com.bytedance.msdk.support.*;
import com.talnodex.ksdzb.mvp.view.widget.WeatherProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The callbacks read and write weatherCache, adCode and lastUpdateTime only through
 * getWeatherCache, getAdCode, setAdCode and markUpdated.
 */
public class WeatherPresenter
        extends BasePresenter<WeatherView>
        implements WeatherContract {

    /**
     * Per-presenter cache whose load, save and update times are keyed by adCode.
     */
    public CityWeatherCache weatherCache = new CityWeatherCache();
    /**
     * Created once and reused for every location request that loadWeather starts.
     */
    public LocationCallback locationCallback = new LocationCallback(this);

    /**
     * Seeded from AppConfig, so a new presenter starts from the last located district; setAdCode
     * keeps the two in step.
     */
    public String adCode = AppConfig.getCityId();
    /**
     * Depends on adCode being assigned first, so these two field declarations must keep their
     * order.
     */
    public long lastUpdateTime = weatherCache.getUpdateTime(adCode);

    public WeatherPresenter(Context context) {
        super(context);
    }

    public CityWeatherCache getWeatherCache() {
        return weatherCache;
    }

    /**
     * Unlike loadWeather, this ignores adCode and the freshness window and never starts a location
     * request; nothing is shown when loadLatest returns null.
     */
    public void showCachedWeather() {
        Weather weather = weatherCache.loadLatest();
        if (weather != null) {
            attachedView().showWeather(weather);
        }
    }

    /**
     * Updates both the in-memory timestamp and the cache's stored time for the current adCode, so
     * a later presenter reads the same freshness through getUpdateTime at construction.
     */
    public void markUpdated() {
        lastUpdateTime = System.currentTimeMillis();
        weatherCache.markUpdated(adCode);
    }

    public String getAdCode() {
        return adCode;
    }

    /**
     * A cache hit needs a non-empty adCode, no forced refresh, an update at most 14,400,000 ms (4
     * h) old, and that update falling on today. For example, an update at 23:00 checked at 00:30
     * is only 1.5 h old, but it fails the today test and starts a location request. On a hit with
     * no cache entry for adCode, the view is left unchanged and no request is made.
     */
    public void loadWeather(boolean forceRefresh) {
        // cached weather is reused for up to four hours unless a refresh is forced
        if (!TextUtils.isEmpty(adCode)
                && !forceRefresh
                && (System.currentTimeMillis() - lastUpdateTime) <= 14400000L
                && DateUtils.isToday(lastUpdateTime)) {
            Weather weather = weatherCache.load(adCode);
            if (weather != null) {
                attachedView().showWeather(weather);
            }
        } else {
            // Results arrive later through LocationCallback and then WeatherSearchCallback, not
            // from this call.
            LocationService.getInstance().start(locationCallback);
        }
    }

    /**
     * Writes through to AppConfig so the next presenter's adCode starts from this value; the
     * search callbacks compare responses against it, so a newer location changes which responses
     * are accepted.
     */
    public void setAdCode(String adCode) {
        this.adCode = adCode;
        AppConfig.setCityId(this.adCode);
    }

    public static class LocationCallback implements AMapLocationListener {

        /**
         * Weak, so a pending location callback does not keep the presenter, and through it the
         * view, reachable.
         */
        public WeakReference<WeatherPresenter> presenterRef;

        public LocationCallback(WeatherPresenter presenter) {
            presenterRef = new WeakReference<WeatherPresenter>(presenter);
        }

        @Override
        @Instrumented
        public void onLocationChanged(AMapLocation aMapLocation) {
            VdsAgent.onLocationChanged(this, aMapLocation);
            // A missing fix or any non-zero error code is dropped without changing adCode or
            // starting searches.
            if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                return;
            }
            WeatherPresenter presenter = presenterRef.get();
            if (presenter == null) {
                return;
            }

            // Set before the searches so that both search callbacks' adCode check matches the
            // district queried here.
            presenter.setAdCode(aMapLocation.getAdCode());

            String city = aMapLocation.getAdCode();
            AppLog.info("weather", "=====> city: " + city + ", cityCode: " + aMapLocation.getCityCode() + ", adCode: " + aMapLocation.getAdCode() + ", district: " + aMapLocation.getDistrict());
            // Both queries use the adCode as the city key. The live and forecast searches run
            // independently and may finish in either order, and each merges only its own part into
            // the cached Weather.
            WeatherSearchQuery mQuery = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE);
            WeatherSearch mWeatherSearch = new WeatherSearch(AppContextHolder.getContext());
            // Each listener gets the same WeakReference rather than a new one built from the
            // presenter.
            mWeatherSearch.setOnWeatherSearchListener(new WeatherSearchCallback(presenterRef));
            mWeatherSearch.setQuery(mQuery);
            mWeatherSearch.searchWeatherAsyn();

            WeatherSearchQuery mQuery1 = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_FORECAST);
            WeatherSearch mWeatherSearch1 = new WeatherSearch(AppContextHolder.getContext());
            mWeatherSearch1.setOnWeatherSearchListener(new WeatherSearchCallback(presenterRef));
            mWeatherSearch1.setQuery(mQuery1);
            mWeatherSearch1.searchWeatherAsyn(); //异步搜索
        }
    }

    public static class WeatherSearchCallback implements WeatherSearch.OnWeatherSearchListener {
        public WeakReference<WeatherPresenter> presenterRef;

        public WeatherSearchCallback(WeakReference<WeatherPresenter> presenterRef) {
            this.presenterRef = presenterRef;
        }

        /**
         * Maps a 1-based day number string to the weeks string array, so "1" gives element 0 and
         * "7" gives element 6. Non-numeric input or an out-of-range index lands in the catch and
         * yields an empty string.
         */
        public final String getWeekName(String name) {
            try {
                int index = Integer.parseInt(name);
                return AppContextHolder.getContext().getResources().getStringArray(R.array.weeks)[index - 1];
            } catch (Throwable e) {
                return "";
            }
        }

        @Override
        public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {
            // Only rCode 1000 with a non-null forecast is processed; anything else is ignored
            // without touching the timestamp.
            if (rCode != 1000 || localWeatherForecastResult == null || localWeatherForecastResult.getForecastResult() == null) {
                return;
            }

            AppLog.info("weather", "====> onWeatherLiveSearched: " + rCode + ", adCode: " + localWeatherForecastResult.getForecastResult().getAdCode());

            LocalWeatherForecast localWeatherForecast = localWeatherForecastResult.getForecastResult();

            List<LocalDayWeatherForecast> localDayWeatherForecasts = localWeatherForecast.getWeatherForecast();

            if (localDayWeatherForecasts == null || localDayWeatherForecasts.isEmpty()) {
                return;
            }
            WeatherPresenter presenter = presenterRef.get();
            if (presenter == null) {
                return;
            }

            CityWeatherCache cache = presenter.getWeatherCache();
            if (cache == null) {
                return;
            }

            String cityCode = localWeatherForecast.getAdCode();

            // Drops responses for any district other than the presenter's current one, such as a
            // late reply for an earlier location after setAdCode has moved on.
            if (TextUtils.isEmpty(cityCode)
                    || !TextUtils.equals(cityCode, presenter.getAdCode())) {
                return;
            }

            // Runs only after a response is accepted, so the four-hour window in loadWeather(boolean)
            // restarts from real data, not from a request.
            presenter.markUpdated();

            // Reuses the cached Weather so that the live part saved by the other callback is kept;
            // only the forecast list is replaced.
            Weather weather = cache.load(cityCode);
            if (null == weather) {
                weather = new Weather();
                weather.setAdCode(cityCode);
                weather.setCityName(localWeatherForecast.getCity());
            }
            List<WeatherForecast> forecastList = new ArrayList<>();
            weather.setForecasts(forecastList);
            for (int i = 0; i < localDayWeatherForecasts.size(); i++) {
                LocalDayWeatherForecast localDayWeatherForecast = localDayWeatherForecasts.get(i);
                WeatherForecast forecast = new WeatherForecast();
                forecastList.add(forecast);
                forecast.setCityId(cityCode);
                forecast.setDate(formatDate(localDayWeatherForecast.getDate()));
                // The first entry gets the today string instead of its weekday name.
                forecast.setWeek(i == 0 ? AppContextHolder.getContext().getString(R.string.today) : getWeekName(localDayWeatherForecast.getWeek()));
                forecast.setTempMax(localDayWeatherForecast.getDayTemp());
                forecast.setTempMin(localDayWeatherForecast.getNightTemp());
                forecast.setWeatherDay(localDayWeatherForecast.getDayWeather());
                forecast.setWeatherNight(localDayWeatherForecast.getNightWeather());

                // Only the second entry (index 1) feeds the stored forecast text, so a one-day
                // list writes none. The single template is used when day and night weather are
                // equal and the multi template otherwise. Both pass the minimum temperature before
                // the maximum, and the ≤ and ≥ signs are stripped from the result.
                if (i == 1) {
                    String template = (forecast.getWeatherDay().equals(forecast.getWeatherNight())
                            ? AppContextHolder.getContext().getString(R.string.weather_template_signle, forecast.getWeatherDay(), forecast.getTempMin(), forecast.getTempMax(), localDayWeatherForecast.getDayWindDirection(), localDayWeatherForecast.getDayWindPower(), localDayWeatherForecast.getNightWindDirection(), localDayWeatherForecast.getNightWindPower())
                            : AppContextHolder.getContext().getString(R.string.weather_template_multi, forecast.getWeatherDay(), forecast.getWeatherNight(), forecast.getTempMin(), forecast.getTempMax(), localDayWeatherForecast.getDayWindDirection(), localDayWeatherForecast.getDayWindPower(), localDayWeatherForecast.getNightWindDirection(), localDayWeatherForecast.getNightWindPower()))
                            .replace("≤", "")
                            .replace("≥", "");
                    AppConfig.setForecastTt(template);
                    AppLog.info("weather", "====> forecast template: " + template);
                }
            }

            // Saved before the view check, so the cache is updated even when no view is attached.
            cache.save(weather);

            WeatherView weatherView = presenter.attachedView();
            if (weatherView == null) {
                return;
            }
            weatherView.showWeather(weather);
        }

        @Override
        public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
            if (rCode != 1000 || localWeatherLiveResult == null || localWeatherLiveResult.getLiveResult() == null) {
                return;
            }
            WeatherPresenter presenter = presenterRef.get();
            if (presenter == null) {
                return;
            }

            CityWeatherCache cache = presenter.getWeatherCache();
            if (cache == null) {
                return;
            }

            LocalWeatherLive localWeatherLive = localWeatherLiveResult.getLiveResult();
            String cityCode = localWeatherLive.getAdCode();

            if (TextUtils.isEmpty(cityCode)
                    || !TextUtils.equals(cityCode, presenter.getAdCode())) {
                return;
            }

            presenter.markUpdated();

            // Same merge as the forecast path: the new live data replaces only the live part and
            // keeps the cached forecasts.
            Weather weather = cache.load(cityCode);
            if (null == weather) {
                weather = new Weather();
                weather.setAdCode(cityCode);
                weather.setCityName(localWeatherLive.getCity());
            }
            WeatherLive live = new WeatherLive();
            live.setCityId(cityCode);
            live.setReportTime(localWeatherLive.getReportTime());
            live.setHumidity(localWeatherLive.getHumidity());
            live.setTemperature(localWeatherLive.getTemperature());
            live.setWeather(localWeatherLive.getWeather());
            live.setWindDirection(localWeatherLive.getWindDirection());
            live.setWindPower(localWeatherLive.getWindPower());
            weather.setLive(live);

            cache.save(weather);
            // Built after saving from the app name, city name, weather, temperature and wind, with
            // ≤ and ≥ removed as in the forecast text.
            String template = AppContextHolder.getContext().getString(
                    R.string.weather_template_live,
                    AppContextHolder.getContext().getString(R.string.app_name),
                    weather.getCityName(),
                    live.getWeather(),
                    live.getTemperature(),
                    live.getWindDirection(),
                    live.getWindPower()
            ).replace("≤", "")
                    .replace("≥", "");
            AppConfig.setLiveTt(template);

            // On API 26 and above the broadcast is made explicit by naming WeatherProvider, since
            // Android O restricts implicit broadcasts to manifest receivers. It is sent whether or
            // not a view is attached.
            Intent intent = new Intent("com.lyl.widget.UPDATE_WEATHER_DATA");
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                intent.setComponent(new ComponentName(AppContextHolder.getContext(), WeatherProvider.class));
            }
            AppContextHolder.getContext().sendBroadcast(intent);

            AppLog.info("weather", "====> live template: " + template);

            WeatherView weatherView = presenter.attachedView();
            if (weatherView == null) {
                return;
            }
            weatherView.showWeather(weather);
            AppLog.info("weather", "====> onWeatherLiveSearched: " + rCode + ", adCode: " + cityCode + ", thread: " + Thread.currentThread().getName());
        }

        /**
         * Drops everything up to and including the first hyphen and turns the remaining hyphens
         * into dots. For example, "12-34-56" becomes "34.56", a string without a hyphen is
         * returned unchanged, and an empty or null date gives "".
         */
        public final String formatDate(String date) {
            if (TextUtils.isEmpty(date)) {
                return "";
            }
            int index = date.indexOf("-");
            return index >= 0
                    ? date.substring(index + 1).replace("-", ".")
                    : date;
        }
    }
}
