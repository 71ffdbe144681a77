package com.bytedance.msdk.support;

import android.text.TextUtils;

import com.talnodex.ksdzb.MyApplication;
import com.talnodex.ksdzb.template.bean.WeatherDao;
import com.talnodex.ksdzb.template.bean.WeatherForecastDao;

import java.util.List;

/**
 * Weather cache per city code (adCode) in the app database: the city record with the time it was
 * last updated (WeatherDao), its live weather (WeatherLiveDao) and its forecasts
 * (WeatherForecastDao). Empty until the database is open.
 */
public class CityWeatherCache {

    public CityWeatherCache() {
    }

    public DaoSession session() {
        MyApplication app = (MyApplication) AppContextHolder.getContext();
        return app == null ? null : app.getDaoSession();
    }

    /**
     * The weather of the city updated last, or null.
     */
    public Weather loadLatest() {
        DaoSession session = session();
        if (session == null) {
            return null;
        }
        List<Weather> latest = session.getWeatherDao().queryBuilder()
                .orderDesc(WeatherDao.Properties.UpdateTime).limit(1).list();
        return latest.isEmpty() ? null : load(latest.get(0).adCode);
    }

    /**
     * The cached weather of the city, with its live weather and forecasts, or null.
     */
    public Weather load(String adCode) {
        DaoSession session = session();
        if (session == null || TextUtils.isEmpty(adCode)) {
            return null;
        }
        Weather weather = session.getWeatherDao().load(adCode);
        if (weather != null) {
            weather.WWWWWwWw = session.getWeatherLiveDao().load(adCode);
            weather.forecasts = session.getWeatherForecastDao().queryBuilder()
                    .where(WeatherForecastDao.Properties.CityId.eq(adCode)).list();
        }
        return weather;
    }

    /**
     * Saves the weather of its city, with its live weather and forecasts; it becomes the latest.
     */
    public void save(Weather weather) {
        DaoSession session = session();
        if (session == null || weather == null || TextUtils.isEmpty(weather.adCode)) {
            return;
        }
        weather.updateTime = System.currentTimeMillis();
        session.getWeatherDao().insertOrReplace(weather);
        if (weather.WWWWWwWw != null) {
            weather.WWWWWwWw.cityId = weather.adCode;
            session.getWeatherLiveDao().insertOrReplace(weather.WWWWWwWw);
        }
        session.getWeatherForecastDao().queryBuilder()
                .where(WeatherForecastDao.Properties.CityId.eq(weather.adCode))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        for (WeatherForecast forecast : weather.getForecasts()) {
            forecast.setCityId(weather.adCode);
        }
        session.getWeatherForecastDao().insertInTx(weather.getForecasts());
    }

    /**
     * When the city's weather was last updated (ms), 0 when never.
     */
    public long getUpdateTime(String adCode) {
        DaoSession session = session();
        Weather weather = session == null || TextUtils.isEmpty(adCode) ? null : session.getWeatherDao().load(adCode);
        return weather == null ? 0L : weather.updateTime;
    }

    /**
     * Records that the city's weather was updated now.
     */
    public void markUpdated(String adCode) {
        DaoSession session = session();
        Weather weather = session == null || TextUtils.isEmpty(adCode) ? null : session.getWeatherDao().load(adCode);
        if (weather != null) {
            weather.updateTime = System.currentTimeMillis();
            session.getWeatherDao().update(weather);
        }
    }
}
