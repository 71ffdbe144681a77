package com.bytedance.msdk.support;

import android.content.Context;

import org.json.JSONObject;

/**
 * Weather request for one city through NetworkReportTask: the city goes in the address, and the
 * answer is cached under its own id per city.
 */
public class WeatherRequest {

    public interface Callback {
        void onSuccess(JSONObject obj);

        void onFailure(String str);
    }

    public final NetworkReportTask task;

    public WeatherRequest(Context context, final Callback callback, boolean force, String cityId) {
        task = new NetworkReportTask(context, new NetworkReportTask.ResultListener() {
            @Override
            public void onResult(String error) {
                callback.onFailure(error);
            }

            @Override
            public void onResult(JSONObject data) {
                callback.onSuccess(data);
            }
        }, force, StringDecoder.decode("") + "?cityId=" + cityId);
        task.requestId = "weather_" + cityId;
    }

    public void execute() {
        task.start();
    }
}
