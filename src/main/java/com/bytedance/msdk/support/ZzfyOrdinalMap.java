/*
 * At class load, builds an int table with one slot per zzfy.zzg value. For seven named constants
 * it stores case numbers 1 to 7 at the index given by the constant minus one.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.vision.zzfy;

/**
 * Lookup table from zzfy.zzg values to switch case indices.
 */
public final class ZzfyOrdinalMap {
    public static final int[] switchMap = new int[zzfy.zzg.values$50KLMJ33DTMIUPRFDTJMOP9FE1P6UT3FC9QMCBQ7CLN6ASJ1EHIM8JB5EDPM2PR59HKN8P949LIN8Q3FCHA6UIBEEPNMMP9R0().length];

    static {
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError for that entry only. That slot stays 0, as does any slot no constant
        // fills. For example, if zzxa were 1, slot 0 would receive 1.
        try {
            switchMap[zzfy.zzg.zzxa - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzfy.zzg.zzxb - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzfy.zzg.zzwz - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzfy.zzg.zzxc - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzfy.zzg.zzxd - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzfy.zzg.zzwx - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzfy.zzg.zzwy - 1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
