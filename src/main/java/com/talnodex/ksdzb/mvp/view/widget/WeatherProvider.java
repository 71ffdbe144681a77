/*
 * Drives a home-screen widget that shows the cached city weather and a play or pause icon, and
 * opens the splash screen when tapped. onUpdate adds widget ids to a static set and onDeleted
 * removes them. Every refresh redraws all ids in that set rather than only the ones passed in.
 * onReceive also refreshes on two custom actions and on any intent carrying the alternative
 * category; the play-status action first stores a new static isPlaying value. updateWidgets builds
 * fresh RemoteViews per widget from the latest cached Weather and registers the same click intent
 * on each.
 */
package com.talnodex.ksdzb.mvp.view.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.bytedance.msdk.support.WeatherLive;
import com.bytedance.msdk.support.Weather;
import com.bytedance.msdk.support.CityWeatherCache;
import com.bytedance.msdk.support.AppConfig;
import com.components.SplashActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talnodex.ksdzb.R;

import java.util.HashSet;
import java.util.Set;

public class WeatherProvider extends AppWidgetProvider {

    public RemoteViews remoteViews;
    /**
     * Static like appWidgetIds: each broadcast gets a new provider, and a weather update keeps the
     * last play status.
     */
    public static boolean isPlaying = false;

    /**
     * Kept only in process memory, so it starts empty in a new process and holds no ids until
     * onUpdate runs again.
     */
    public static Set appWidgetIds = new HashSet<Integer>();
    public CityWeatherCache weatherCache;

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        // The base class dispatches the standard widget actions to onUpdate, onDeleted, onEnabled
        // and the rest; the checks below only add custom handling.
        super.onReceive(context, intent);
        String action = intent.getAction();
        Log.e("TAGS", "action:" + action);
        /*更新天气信息*/
        if ("com.lyl.widget.UPDATE_WEATHER_DATA".equals(action)) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            updateWidgets(context, appWidgetManager, appWidgetIds);
        }
        else if (intent.hasCategory(Intent.CATEGORY_ALTERNATIVE)) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            updateWidgets(context, appWidgetManager, appWidgetIds);
        }
        /*更新播放状态*/
        else if ("com.lyl.widget.UPDATE_PLAY_STATUS".equals(action)) {
            // A missing extra reads as false, which shows the play icon.
            isPlaying = intent.getBooleanExtra("play_status_key", false);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            updateWidgets(context, appWidgetManager, appWidgetIds);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            WeatherProvider.appWidgetIds.add(appWidgetId);
        }
        AppWidgetManager appWidgetMgr = AppWidgetManager.getInstance(context);
        // Redraws every stored id, including ones added by earlier broadcasts.
        updateWidgets(context, appWidgetMgr, WeatherProvider.appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        AppConfig.setCreateWeatherProvider(true);
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        AppConfig.setCreateWeatherProvider(false);
        super.onDisabled(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int deleteID : appWidgetIds) {
            WeatherProvider.appWidgetIds.remove(deleteID);
        }
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }


    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }

    public final void updateWidgets(Context context, AppWidgetManager appWidgetManager, Set appWidgetIds) {
        if (weatherCache == null)
            weatherCache = new CityWeatherCache();

        // Unchecked cast: an element that is not an Integer would throw when unboxed.
        for (int appWidgetId : (Set<Integer>)appWidgetIds) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_music);
            remoteViews.setImageViewResource(R.id.image_view_play_pause, isPlaying ? R.drawable.bg_pause : R.drawable.bg_play);
            // Reloaded for each widget; when it returns null the text view keeps the layout's own
            // text, since the RemoteViews are new.
            Weather cacheWeather = weatherCache.loadLatest();
            Log.e("TAGS", "Weather:" + cacheWeather);
            if (cacheWeather != null) {
                StringBuffer sb = new StringBuffer();
                sb.append(cacheWeather.getCityName());
                WeatherLive liveWeather = cacheWeather.WWWWWwWw;
                if (liveWeather != null) {
                    sb.append(",");
                    // The text comes out as the city name, then the formatted temperature and the
                    // weather text, comma-separated; with no live data it is just the city name.
                    sb.append(context.getResources().getString(R.string.temperature, liveWeather.getTemperature()));
                    sb.append(",");
                    sb.append(liveWeather.getWeather());
                }
                remoteViews.setTextViewText(R.id.tv_temperature, sb);
            }
            remoteViews.setOnClickPendingIntent(R.id.widget_container, buildClickIntent(remoteViews, context));
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    public final PendingIntent buildClickIntent(RemoteViews views, Context context) {
        Intent containerActivityIntent = new Intent();
        containerActivityIntent.setClass(context, SplashActivity.class);
        // Runs every time an intent is built, which is once per widget on each refresh, not when
        // the widget is tapped.
        AppConfig.markWeatherWidget();

        VdsAgent.onPendingIntentGetActivityShortBefore(context, 0, containerActivityIntent, 0);
        // Request code 0 and an equal intent each time, so all widgets get the same PendingIntent.
        PendingIntent pi = PendingIntent.getActivity(context, 0, containerActivityIntent, 0);
        VdsAgent.onPendingIntentGetActivityShortAfter(context, 0, containerActivityIntent, 0, pi);
        return pi;
    }
}
