/*
 * Provides a shared zzgd check that accepts an int only when the zzcz.zzc.zzb lookup finds a
 * non-null entry for it.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.vision.zzcz;
import com.google.android.gms.internal.vision.zzgd;

public final class EnumValidator implements zzgd {

    public static final zzgd INSTANCE = new EnumValidator();

    @Override
    public final boolean zzh(int value) {
        return zzcz.zzc.zzb.zzs(value) != null;
    }
}
