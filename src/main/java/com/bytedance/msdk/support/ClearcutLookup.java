/*
 * Implements zzck by forwarding each zzb(int) lookup to zzge.zzq.zzc.zzay and returning its zzcj
 * result unchanged.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzge;

public final class ClearcutLookup implements zzck {
    @Override
    public final zzcj zzb(int i) {
        return zzge.zzq.zzc.zzay(i);
    }
}
