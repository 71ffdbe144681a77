/*
 * Static helpers that write into a BufferBuilder: either a one-field object holding an int, or an
 * int vector. Each returns the result of the builder's endObject or endVector call.
 */
package com.bytedance.msdk.support;

public final class BitStream extends BufferTable {
    public static void writeInt(BufferBuilder output, int value) {
        output.addIntField(0, value);
    }

    public static int writeIntWithTag(BufferBuilder output, int value) {
        // Opens an object with room for one field, so that writeInt's field 0 lands inside it
        // before computeSize closes the object.
        output.startObject(1);
        writeInt(output, value);
        return computeSize(output);
    }

    public static int writeIntArray(BufferBuilder output, int[] value) {
        output.startVector(4, value.length, 4);
        // Elements are added from the last index to the first.
        for (int i = value.length - 1; i >= 0; i--) {
            output.addInt(value[i]);
        }
        return output.endVector();
    }

    public static int computeSize(BufferBuilder output) {
        return output.endObject();
    }
}
