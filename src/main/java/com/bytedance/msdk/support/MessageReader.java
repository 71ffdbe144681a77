/*
 * Reads typed field values from an encoded message, with methods named after the Protocol Buffers
 * field types. A caller reads the current field's tag with getTag and then calls the read method
 * that matches that field's type. The list methods return nothing and deliver their values through
 * the list the caller passes in. Nested messages are read either with a MessageSchema or with a
 * Class, each together with a zzfk argument.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.vision.zzeo;
import com.google.android.gms.internal.vision.zzfk;

import java.io.IOException;
import java.util.List;

public interface MessageReader {
    /**
     * Gives the tag of the field about to be read, so the caller can choose the read method or
     * skipField that fits it.
     */
    int getTag();

    int readInt32() throws IOException;

    int readUInt32() throws IOException;

    long readUInt64() throws IOException;

    int readSInt32() throws IOException;

    long readSInt64() throws IOException;

    long readInt64() throws IOException;

    int readEnumValue() throws IOException;

    long readFixed64() throws IOException;

    int readFixed32() throws IOException;

    int readFixedInt() throws IOException;

    long readSFixed64() throws IOException;

    float readFloat() throws IOException;

    double readDouble() throws IOException;

    boolean readBool() throws IOException;

    /**
     * Moves past the current field without returning its value; the boolean result reports whether
     * a field was skipped.
     */
    boolean skipField() throws IOException;

    int readInt32Value() throws IOException;

    String readString() throws IOException;

    String readStringUtf8() throws IOException;

    /**
     * Returns the nested message as a zzeo without taking a schema or zzfk argument, unlike
     * readMessageOf and readMessageClass.
     */
    zzeo readMessage() throws IOException;

    <T> T readMessageOf(MessageSchema<T> schema, zzfk registry) throws IOException;

    <T> T readMessageClass(Class<T> cls, zzfk registry) throws IOException;

    /**
     * Has the same signature as readMessageOf but is deprecated.
     */
    @Deprecated
    <T> T readGroup(MessageSchema<T> schema, zzfk registry) throws IOException;

    @Deprecated
    <T> T readGroupClass(Class<T> cls, zzfk registry) throws IOException;

    /**
     * Each list method fills the list it is given, so the caller owns the list and must create it
     * before the call.
     */
    void readBoolList(List<Boolean> list) throws IOException;

    void readInt32List(List<Integer> list) throws IOException;

    void readUInt32List(List<Integer> list) throws IOException;

    void readFixed32List(List<Integer> list) throws IOException;

    void readInt64List(List<Long> list) throws IOException;

    void readUInt64List(List<Long> list) throws IOException;

    void readFixed64List(List<Long> list) throws IOException;

    void readFloatList(List<Float> list) throws IOException;

    void readDoubleList(List<Double> list) throws IOException;

    void readEnumList(List<Integer> list) throws IOException;

    void readStringList(List<String> list) throws IOException;

    void readStringUtf8List(List<String> list) throws IOException;

    void readMessageList(List<zzeo> list) throws IOException;

    <T> void readMessageListOf(List<T> list, MessageSchema<T> schema, zzfk registry) throws IOException;

    /**
     * Deprecated counterpart of readMessageListOf with the same parameters.
     */
    @Deprecated
    <T> void readGroupList(List<T> list, MessageSchema<T> schema, zzfk registry) throws IOException;

    void readSInt32List(List<Integer> list) throws IOException;

    void readSFixed32List(List<Integer> list) throws IOException;

    void readSInt64List(List<Long> list) throws IOException;

    void readSFixed64List(List<Long> list) throws IOException;
}
