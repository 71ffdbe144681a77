/*
 * zzck implementation that turns an int number into a zzcj by delegating the lookup to
 * zzge.zzo.zzb.zzaw.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzge;

public final class EventTypeFactory implements zzck {
    @Override
    public final zzcj zzb(int number) {
        return zzge.zzo.zzb.zzaw(number);
    }
}
