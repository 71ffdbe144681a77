package com.bytedance.msdk.support;

import com.google.android.gms.internal.clearcut.zzcg;

/**
 * Lookup table from zzcg.zzg values to switch case indices.
 */
public final class ZzcgOrdinalMap {
    public static final int[] switchMap = new int[zzcg.zzg.values$50KLMJ33DTMIUPRFDTJMOP9FE1P6UT3FC9QMCBQ7CLN6ASJ1EHIM8JB5EDPM2PR59HKN8P949LIN8Q3FCHA6UIBEEPNMMP9R0().length];

    static {
        try {
            switchMap[zzcg.zzg.zzkg - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzcg.zzg.zzkh - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzcg.zzg.zzkf - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzcg.zzg.zzki - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzcg.zzg.zzkj - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzcg.zzg.zzkd - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzcg.zzg.zzke - 1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
