/*
 * Puts one "access" entry into a JSON object it is given, taking the value from a2.wWwWwwWw called
 * with the Context held since construction.
 */
package com.bytedance.msdk.support;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bytedance.applog.a2;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessInfoCollector extends BaseParamCollector {
    public final Context context;

    public AccessInfoCollector(Context context) {
        super(true,true);
        this.context = context;
    }

    @Override
    @SuppressLint("MissingPermission")
    public boolean putAccessInfo(JSONObject json) throws JSONException {
        JsonUtils.put(json,"access", a2.wWwWwwWw(context));
        // Reports true once the put completes; a JSONException from the put propagates instead.
        return true;
    }

}
