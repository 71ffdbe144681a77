/*
 * Implements the zzgc lookup by passing each int to zzjx.zza.zzb.zzbz and returning its zzgb
 * result unchanged.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.vision.zzgb;
import com.google.android.gms.internal.vision.zzgc;
import com.google.android.gms.internal.vision.zzjx;

public final class EnumValueMapper implements zzgc {
    
    public EnumValueMapper() {
        
    }

    @Override
    public final zzgb zzf(int i) {
        return zzjx.zza.zzb.zzbz(i);
    }
}
