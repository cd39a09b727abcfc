// Stand-in for the measurement proto writer: writes protobuf wire format (varints, length-delimited fields) into a byte array, and sizes fields.
package com.google.android.gms.internal.measurement;

import java.nio.charset.StandardCharsets;

public class ProtoOutput {
    private final byte[] buffer;
    private final int limit;
    private int position;

    public ProtoOutput(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public final void writeInt32(int fieldNumber, int value) throws ProtoParseException {
        writeTag(fieldNumber, 0);
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            writeRawVarint64(value);
        }
    }

    public final void writeInt64(int fieldNumber, long value) throws ProtoParseException {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value);
    }

    public final void writeBool(int fieldNumber, boolean value) throws ProtoParseException {
        writeTag(fieldNumber, 0);
        writeRawByte(value ? 1 : 0);
    }

    public final void writeString(int fieldNumber, String value) throws ProtoParseException {
        writeTag(fieldNumber, 2);
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeRawVarint32(bytes.length);
        writeRawBytes(bytes);
    }

    public final void writeMessage(int fieldNumber, ProtoResult message) throws ProtoParseException {
        writeTag(fieldNumber, 2);
        writeRawVarint32(message.getSerializedSize());
        message.writeTo(this);
    }

    public final int spaceLeft() {
        return limit - position;
    }

    protected final void writeTag(int fieldNumber, int wireType) throws ProtoParseException {
        writeRawVarint32((fieldNumber << 3) | wireType);
    }

    protected final void writeRawBytes(byte[] bytes) throws ProtoParseException {
        if (limit - position < bytes.length) {
            throw new ProtoParseException("CodedOutputStream was writing to a flat byte array and ran out of space.");
        }
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    private void writeRawByte(int value) throws ProtoParseException {
        if (position == limit) {
            throw new ProtoParseException("CodedOutputStream was writing to a flat byte array and ran out of space.");
        }
        buffer[position++] = (byte) value;
    }

    protected final void writeRawVarint32(int value) throws ProtoParseException {
        while ((value & ~0x7F) != 0) {
            writeRawByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte(value);
    }

    protected final void writeRawVarint64(long value) throws ProtoParseException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public static int computeTagSize(int fieldNumber) {
        return computeRawVarint32Size(fieldNumber << 3);
    }

    /** The tag of a bool field; its value takes one more byte. */
    public static int computeBoolSize(int fieldNumber) {
        return computeTagSize(fieldNumber);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + (value >= 0 ? computeRawVarint32Size(value) : 10);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeRawVarint64Size(value);
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return computeTagSize(fieldNumber) + computeStringSizeNoTag(value);
    }

    public static int computeMessageSize(int fieldNumber, ProtoResult message) {
        int size = message.getSerializedSize();
        return computeTagSize(fieldNumber) + computeRawVarint32Size(size) + size;
    }

    public static int computeStringSizeNoTag(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return computeRawVarint32Size(length) + length;
    }

    public static int computeRawVarint32Size(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }

    public static int computeRawVarint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }
}
