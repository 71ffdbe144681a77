package com.bytedance.msdk.support;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * A flatbuffers builder under the names the tables use.
 */
public class BufferBuilder extends FlatBufferBuilder {
    public void addIntField(int field, int value) {
        addInt(field, value, 0);
    }

    public void startObject(int fields) {
        startTable(fields);
    }

    public int endObject() {
        return endTable();
    }
}
