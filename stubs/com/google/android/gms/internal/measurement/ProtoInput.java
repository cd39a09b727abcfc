// Stand-in for the measurement proto reader: reads protobuf wire format (varints, fixed, length-delimited) from a byte array.
package com.google.android.gms.internal.measurement;

import java.nio.charset.StandardCharsets;

public class ProtoInput {
    private final byte[] buffer;
    private final int start;
    private int limit;
    private int position;
    private int lastTag;

    public ProtoInput(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.start = offset;
        this.position = offset;
        this.limit = offset + length;
    }

    public final int readTag() throws ProtoDecodeException {
        if (position == limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if (lastTag == 0) {
            throw new ProtoDecodeException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    public final boolean readBool() throws ProtoDecodeException {
        return readRawVarint64() != 0;
    }

    public final int readInt32() throws ProtoDecodeException {
        return readRawVarint32();
    }

    public final long readInt64() throws ProtoDecodeException {
        return readRawVarint64();
    }

    public final String readString() throws ProtoDecodeException {
        int size = readRawVarint32();
        if (size < 0) {
            throw new ProtoDecodeException("Negative size.");
        }
        if (size > limit - position) {
            throw new ProtoDecodeException("Truncated message.");
        }
        String value = new String(buffer, position, size, StandardCharsets.UTF_8);
        position += size;
        return value;
    }

    protected final byte[] readBytes() throws ProtoDecodeException {
        int size = readRawVarint32();
        if (size < 0 || size > limit - position) {
            throw new ProtoDecodeException("Truncated message.");
        }
        byte[] value = new byte[size];
        System.arraycopy(buffer, position, value, 0, size);
        position += size;
        return value;
    }

    /** Reads a length-delimited message into the given instance. */
    public final void readMessage(ProtoResult message) throws java.io.IOException {
        int size = readRawVarint32();
        int oldLimit = pushLimit(size);
        message.mergeFrom(this);
        checkLastTagWas(0);
        limit = oldLimit;
    }

    protected final int pushLimit(int size) throws ProtoDecodeException {
        if (size < 0 || size > limit - position) {
            throw new ProtoDecodeException("Truncated message.");
        }
        int oldLimit = limit;
        limit = position + size;
        return oldLimit;
    }

    protected final void popLimit(int oldLimit) {
        limit = oldLimit;
    }

    protected final void checkLastTagWas(int tag) throws ProtoDecodeException {
        if (lastTag != tag) {
            throw new ProtoDecodeException("Protocol message end-group tag did not match expected tag.");
        }
    }

    /** Offset of the next byte from the start of the input. */
    public final int getPosition() {
        return position - start;
    }

    public final void rewindToPosition(int offset) {
        position = start + offset;
    }

    /** The bytes from offset to offset + length, counted from the start of the input. */
    final byte[] getData(int offset, int length) {
        byte[] data = new byte[length];
        System.arraycopy(buffer, start + offset, data, 0, length);
        return data;
    }

    /** Skips the field whose tag was just read; false for an end-group tag. */
    public final boolean skipField(int tag) throws ProtoDecodeException {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(readRawVarint32());
                return true;
            case 3:
                int next;
                do {
                    next = readTag();
                } while (next != 0 && skipField(next));
                checkLastTagWas(((tag >>> 3) << 3) | 4);
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new ProtoDecodeException("Protocol message tag had invalid wire type.");
        }
    }

    private void skip(int count) throws ProtoDecodeException {
        if (count < 0 || count > limit - position) {
            throw new ProtoDecodeException("Truncated message.");
        }
        position += count;
    }

    private byte readRawByte() throws ProtoDecodeException {
        if (position == limit) {
            throw new ProtoDecodeException("Truncated message.");
        }
        return buffer[position++];
    }

    protected final int readRawVarint32() throws ProtoDecodeException {
        return (int) readRawVarint64();
    }

    protected final long readRawVarint64() throws ProtoDecodeException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new ProtoDecodeException("CodedInputStream encountered a malformed varint.");
    }
}
