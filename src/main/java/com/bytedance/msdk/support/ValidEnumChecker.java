/*
 * Shared checker whose zzh accepts an int exactly when zzdy.zzw returns a non-null value for it.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.vision.zzdy;
import com.google.android.gms.internal.vision.zzgd;

public final class ValidEnumChecker implements zzgd {

    public static final zzgd instance = new ValidEnumChecker();

    @Override
    public final boolean zzh(int value) {
        return zzdy.zzw(value) != null;
    }

}
