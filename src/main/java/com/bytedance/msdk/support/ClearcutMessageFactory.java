/*
 * Implements zzck by passing the given int straight to zzge.zzs.zzc.zzba and returning the zzcj it
 * yields.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzge;

public final class ClearcutMessageFactory implements zzck {
    @Override
    public final zzcj zzb(int i) {
        return zzge.zzs.zzc.zzba(i);
    }
}
