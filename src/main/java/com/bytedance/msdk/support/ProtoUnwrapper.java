/*
 * Casts its argument to zzcg and returns what zza gives for zzcg.zzg.zzkg with two null arguments.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.clearcut.zzcg;

public final class ProtoUnwrapper implements ObjectFunction {
    @Override
    public final Object apply(Object obj) {
        return ((zzcg) obj).zza(zzcg.zzg.zzkg, null, null);
    }
}
