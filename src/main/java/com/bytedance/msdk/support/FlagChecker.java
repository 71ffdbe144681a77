/*
 * Provides a Condition that holds when NetUtils reports network type 1 for the stored context, or
 * otherwise when the forced flag is set.
 */
package com.bytedance.msdk.support;

import android.content.Context;

public final class FlagChecker extends Condition {
    public Context context;
    public boolean forced = false;

    public FlagChecker(Context context) {
        this.context = context;
        this.forced = false;
    }

    @Override
    public final boolean isMet() {
        Context context = this.context;
        int networkType = NetUtils.getNetworkType(context);
        // For any network type other than 1, the result falls back to forced, which starts as
        // false.
        if (networkType != 1) {
            return this.forced;
        }
        return true;
    }
}
