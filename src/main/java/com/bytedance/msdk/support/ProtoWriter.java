/*
 * Declares a field-by-field writer for protocol-buffer style messages. Each method takes a field
 * number and one value of a given wire type. Most List variants take a packed flag that picks
 * between one length-delimited record and one tagged entry per element. Message and group writes
 * take a Schema that describes how the nested value is serialized.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.vision.zzeo;

import java.io.IOException;
import java.util.List;

public interface ProtoWriter {

    /**
     * Fixed variants always take four or eight bytes, while the Int and UInt variants use varints,
     * which are shorter for small values.
     */
    void writeSFixed32(int fieldNumber, int value) throws IOException;

    void writeInt64(int fieldNumber, long value) throws IOException;

    /**
     * With packed true, every element goes into one length-delimited record. With false, the field
     * number is repeated before each element.
     */
    void writeSInt64List(int fieldNumber, List<Long> value, boolean packed) throws IOException;

    void writeUInt64List(int fieldNumber, List<Long> value, boolean packed) throws IOException;

    /**
     * SInt variants use ZigZag encoding so small negative numbers stay short, for example -1
     * becomes 1 and 1 becomes 2.
     */
    void writeSInt32(int fieldNumber, int value) throws IOException;

    void writeFixed32(int fieldNumber, int value) throws IOException;

    void writeSInt32List(int fieldNumber, List<Integer> value, boolean packed) throws IOException;

    void writeSFixed64List(int fieldNumber, List<Long> value, boolean packed) throws IOException;

    @Deprecated
    void writeMessageListLegacy(int fieldNumber, List<?> value, Schema schema) throws IOException;

    void writeSFixed64(int fieldNumber, long value) throws IOException;

    void writeFixed64(int fieldNumber, long value) throws IOException;

    void writeInt32List(int fieldNumber, List<Integer> value, boolean packed) throws IOException;

    void writeSInt64(int fieldNumber, long value) throws IOException;

    void writeUInt32(int fieldNumber, int value) throws IOException;

    void writeFixed32List(int fieldNumber, List<Integer> value, boolean packed) throws IOException;

    void writeUInt64(int fieldNumber, long value) throws IOException;

    void writeDoubleList(int fieldNumber, List<Double> value, boolean packed) throws IOException;

    void writeFixed64List(int fieldNumber, List<Long> value, boolean packed) throws IOException;

    void writeFloatList(int fieldNumber, List<Float> value, boolean packed) throws IOException;

    void writeInt64List(int fieldNumber, List<Long> value, boolean packed) throws IOException;

    void writeMessage(int fieldNumber, Object value, Schema schema) throws IOException;

    void writeDouble(int fieldNumber, double value) throws IOException;

    void writeEnum(int fieldNumber, int value) throws IOException;

    void writeBool(int fieldNumber, boolean value) throws IOException;

    /**
     * Must close a group opened by writeStartGroup with the same field number.
     */
    @Deprecated
    void writeGroupEnd(int fieldNumber) throws IOException;

    int getFieldNumber();

    /**
     * Has no packed flag because protocol buffers cannot pack length-delimited values such as
     * strings and bytes.
     */
    void writeStringList(int fieldNumber, List<String> value) throws IOException;

    @Deprecated
    void writeGroup(int fieldNumber, Object value, Schema schema) throws IOException;

    void writeFloat(int fieldNumber, float value) throws IOException;

    @Deprecated
    void writeStartGroup(int fieldNumber) throws IOException;

    void writeBoolList(int fieldNumber, List<Boolean> value, boolean packed) throws IOException;

    void writeObject(int fieldNumber, Object value) throws IOException;

    void writeInt32(int fieldNumber, int value) throws IOException;

    void writeUInt32List(int fieldNumber, List<Integer> value, boolean packed) throws IOException;

    void writeBytes(int fieldNumber, zzeo value) throws IOException;

    void writeSFixed32List(int fieldNumber, List<Integer> value, boolean packed) throws IOException;

    void writeEnumList(int fieldNumber, List<Integer> value, boolean packed) throws IOException;

    void writeString(int fieldNumber, String value) throws IOException;

    /**
     * Encodes each element as a nested message using the given Schema.
     */
    void writeMessageList(int fieldNumber, List<?> value, Schema schema) throws IOException;

    void writeBytesList(int fieldNumber, List<zzeo> value) throws IOException;

}
