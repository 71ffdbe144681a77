/*
 * Receives a ProxyResponse through the zza callback of zzaj, wraps it in a ProxyResult and hands
 * that to the held ResultCallback via setResult.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.internal.auth.zzaj;

public final class ResultCallbackAdapter extends zzaj {

    public final ResultCallback callback;

    public ResultCallbackAdapter(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void zza(ProxyResponse response) {
        this.callback.setResult(new ProxyResult(response));
    }

}
