/*
 * Implements zzck by returning, for a given int, the zzcj that zzge.zzj.zza.zzat produces for it.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzge;

public final class ClearcutEnumMap implements zzck {
    @Override
    public final zzcj zzb(int i) {
        return zzge.zzj.zza.zzat(i);
    }
}
