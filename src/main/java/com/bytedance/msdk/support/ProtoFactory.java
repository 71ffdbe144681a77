/*
 * Answers the zzgc lookup by handing the number straight to zzcz.zzf.zzb.zzu and returning its
 * zzgb result.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.vision.zzcz;
import com.google.android.gms.internal.vision.zzgb;
import com.google.android.gms.internal.vision.zzgc;

/**
 * 按编号查找对应的枚举值
 * */
public final class ProtoFactory implements zzgc {
    @Override
    public final zzgb zzf(int number) {
        return zzcz.zzf.zzb.zzu(number);
    }
}
