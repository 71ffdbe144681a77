/*
 * Orders two byte strings by comparing their bytes in turn, each passed through zzeo.zzb, until a
 * pair differs.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.vision.zzeo;
import com.google.android.gms.internal.vision.zzeu;

import java.util.Comparator;

public final class ByteStringComparator implements Comparator {
    @Override  // java.util.Comparator
    public final int compare(Object obj, Object obj2)
    {
        zzeo first = (zzeo) obj;
        zzeo second = (zzeo) obj2;
        zzeu firstIterator = (zzeu) first.iterator();
        zzeu secondIterator = (zzeu) second.iterator();

        int i;
        do
        {
            if (!firstIterator.hasNext() || !secondIterator.hasNext())
            {
                // If either iterator runs out while all compared bytes are equal, size decides, so
                // the prefix sorts first: [1,2] against [1,2,3] gives -1.
                return Integer.compare(first.size(), second.size());
            }

            i = Integer.compare(zzeo.zzb(firstIterator.nextByte()), zzeo.zzb(secondIterator.nextByte()));
        }
        while (i == 0);

        return i;
    }
}
