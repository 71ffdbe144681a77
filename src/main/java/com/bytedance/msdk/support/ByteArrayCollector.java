/*
 * Gathers each chunk passed through it into an in-memory buffer and returns all of them joined at
 * finish, then starts an empty buffer so the same instance can collect again.
 */
package com.bytedance.msdk.support;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ByteArrayCollector extends ByteProcessor {
    public ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public ByteArrayCollector(ByteProcessor next) {
        super(next);
    }

    @Override
    public final void processChunk(byte[] temp) {
        try {
            buffer.write(temp);
        } catch (Throwable e) {
            // A failed write is only printed; that chunk is lost and collecting goes on.
            e.printStackTrace();
        }
    }

    @Override
    public final byte[] finish(byte[] all) {
        byte[] data = buffer.toByteArray();
        try {
            buffer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The fresh buffer is what resets the collector; without it the next finish would also
        // return these bytes.
        buffer = new ByteArrayOutputStream();

        return data;
    }
}
