/*
 * Applies the MapFieldOps operations to zzno map objects. It casts them to Java maps, freezes them
 * with zzil, and merges one into another, replacing an immutable destination with zzki's result
 * first. Metadata lookup throws NoSuchMethodError, and so does size computation when the old map
 * has entries.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.firebase_ml.zzno;

import java.util.Iterator;
import java.util.Map;

/**
 * Implementation of {@link MapFieldOps} for {@link zzno} types.
 */
public final class MessageMapOps implements MapFieldOps {

    @Override
    public final Object makeImmutable(Object map) {
        ((zzno) map).zzil();
        return map;
    }

    @Override
    public final MapEntryMetadata<?, ?> getMetadata(Object object) {
        throw new NoSuchMethodError();
    }

    @Override
    public final Map<?,?> asJavaMutableMap(Object object) {
        return (zzno) object;
    }

    @Override
    public final Object mergeFromLite(Object destination, Object source) {
        zzno destinationMap = (zzno) destination;
        zzno sourceMap = (zzno) source;
        // An empty source returns the destination as passed, even when it is immutable.
        if (!sourceMap.isEmpty()) {
            if (!destinationMap.isMutable()) {
                // The destination may be replaced here, so callers must keep the returned object
                // rather than the one they passed in.
                destinationMap = destinationMap.zzki();
            }
            destinationMap.zza(sourceMap);
        }
        return destinationMap;
    }

    @Override
    public final int getSerializedSize(int fieldNumber, Object oldEntries, Object newEntries) {
        zzno oldMap = (zzno) oldEntries;

        // An empty old map gives 0; newEntries is never read.
        if (oldMap.isEmpty()) {
            return 0;
        }

        // Size computation is unsupported for non-empty maps.
        Iterator iterator = oldMap.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            entry.getKey();
            entry.getValue();
            throw new NoSuchMethodError();
        }

        return 0;
    }
}
