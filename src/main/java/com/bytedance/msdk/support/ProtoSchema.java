/*
 * Adapts FieldSetSchema to messages that are zzcg objects carrying a zzey field set in zzjp,
 * casting the untyped arguments and delegating each operation to zzey. newInstance, mergeMessage
 * and the read and size methods work on zzey values directly, while getMessage, copyFrom,
 * mergeFrom and makeImmutable reach through a zzcg's zzjp field. Passing an object of the wrong
 * type to any method fails with ClassCastException.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.clearcut.zzcg;
import com.google.android.gms.internal.clearcut.zzey;

import java.io.IOException;

public final class ProtoSchema extends FieldSetSchema {
    /**
     * Shifting the field number left by 3 leaves the low three bits zero, which is the protobuf
     * tag for varint wire type 0; field 5 gives tag 40.
     */
    @Override
    public final void putVarint(
            Object message, int fieldNumber, long value) {
        ((zzey) message).zzb(fieldNumber << 3, Long.valueOf(value));
    }

    @Override
    public final void makeImmutable(Object message) {
        ((zzcg) message).zzjp.zzv();
    }

    @Override
    public final Object newInstance() {
        return zzey.zzeb();
    }

    @Override
    public final Object mergeMessage(Object message, Object mergeMessage) {
        zzey message2 = (zzey) message;
        zzey mergeMessage2 = (zzey) mergeMessage;
        // When the incoming set equals the zzey.zzea() value, the original is returned unchanged
        // and no combined instance is built.
        if (mergeMessage2.equals(zzey.zzea())) {
            return message2;
        }
        return zzey.zza(message2, mergeMessage2);
    }

    @Override
    public final Object getMessage(Object message) {
        return ((zzcg) message).zzjp;
    }

    @Override
    public final void copyFrom(Object message, Object mergeMessage) {
        // Like mergeFrom below, this replaces the message's zzjp with the given set rather than
        // combining the two.
        setMessage(message, (zzey)mergeMessage);
    }

    public static void setMessage(Object message, zzey fields) {
        ((zzcg) message).zzjp = fields;
    }

    @Override
    public final void mergeFrom(Object message, Object mergeMessage) {
        setMessage(message, (zzey)mergeMessage);
    }

    @Override
    public final void writeTo(Object message, FieldWriter out) throws IOException {
        ((zzey) message).zza(out);
    }

    @Override
    public final void writeFields(Object message, FieldWriter out) throws IOException {
        ((zzey) message).zzb(out);
    }

    /**
     * Two size queries are exposed, backed by zzec and zzas, and callers pick the one matching how
     * the message is written.
     */
    @Override
    public final int getSerializedSize(Object message) {
        return ((zzey) message).zzec();
    }

    @Override
    public final int getSerializedSizeLite(Object message) {
        return ((zzey) message).zzas();
    }
}
