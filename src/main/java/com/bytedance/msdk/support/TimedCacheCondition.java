/*
 * Passes once at least intervalMillis has elapsed since the last successful check, persisting that
 * time under key through SharedStore so the wait survives restarts.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.text.TextUtils;

public final class TimedCacheCondition extends ChainedCondition {
    public long lastTime;
    public String key;
    public Context context;
    public int intervalMillis;

    public TimedCacheCondition(Context context, int intervalMillis, String key, ChainedCondition parent) {
        super(parent);
        this.intervalMillis = intervalMillis;
        this.key = key;
        this.context = context;
    }

    @Override
    public final boolean isExpired() {
        // load the last stored time lazily
        if (lastTime == 0) {
            // A stored value that is not a number makes parseLong throw NumberFormatException;
            // with nothing stored, lastTime stays 0 and is re-read on each call.
            String value = SharedStore.get(context, key);
            lastTime = TextUtils.isEmpty(value) ? 0 : Long.parseLong(value);
        }

        // Example: intervalMillis 60000 and lastTime 1000 at now 50000 gives 49000, so the
        // condition is not expired; with lastTime 0 the difference is the whole clock and the
        // check passes.
        return System.currentTimeMillis() - lastTime >= intervalMillis;
    }

    @Override
    public final void onChecked(boolean result) {
        super.onChecked(result);
        // Only a passing result records the current time, so the interval restarts from the last
        // success.
        if (result) {
            SharedStore.put(context, key, String.valueOf(lastTime = System.currentTimeMillis()));
        }
    }
}
