/*
 * Logs the action of each broadcast it receives. For the weather-widget dialog request action, it
 * also sends a WidgetBtn analytics event tagged with whether this is the first launch.
 */
package com.talnodex.ksdzb.mvp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bytedance.msdk.support.AnalyticsEvents;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class RequestWidgetReceiver extends BroadcastReceiver {
    /**
     * Static and only read here; it defaults to false, so events report UnFirstin until something
     * sets it.
     */
    public static boolean firstLaunch;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Lets the analytics agent record the broadcast before it is handled.
        VdsAgent.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        Log.e("TAGS","RequestWidgetReceiver action:"  +action);
        if ("com.talnodex.ksdzb.REQUEST_DIALOG_WEATHER_WIDGET".equals(action)) {
            AnalyticsEvents.onEvent("WidgetBtn",
                    new String[]{ "ifFirst", firstLaunch ?"firstin":"UnFirstin"});
        }
    }


}
