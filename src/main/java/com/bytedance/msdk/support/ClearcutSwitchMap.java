/*
 * Assigns each zzcg.zzg constant a case number from 1 to 7 in SWITCH_INDICES, which is sized to
 * the number of zzg values. Each constant is used minus one as its index, so the constants count
 * from 1. A slot with no assignment stays 0.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.clearcut.zzcg;

/**
 * Maps zzcg.zzg values to switch case indices.
 */
public final class ClearcutSwitchMap {
    public static final int[] SWITCH_INDICES = new int[zzcg.zzg.values$50KLMJ33DTMIUPRFDTJMOP9FE1P6UT3FC9QMCBQ7CLN6ASJ1EHIM8JB5EDPM2PR59HKN8P949LIN8Q3FCHA6UIBEEPNMMP9R0().length];

    static {
        // Each assignment has its own try, so if a constant is absent at runtime the
        // NoSuchFieldError only skips that slot and the others are still filled.
        try {
            SWITCH_INDICES[zzcg.zzg.zzkg - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_INDICES[zzcg.zzg.zzkh - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_INDICES[zzcg.zzg.zzkf - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_INDICES[zzcg.zzg.zzki - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_INDICES[zzcg.zzg.zzkj - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_INDICES[zzcg.zzg.zzkd - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_INDICES[zzcg.zzg.zzke - 1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
