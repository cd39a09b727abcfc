/*
 * Decodes protobuf wire format from a slice of a byte array: tags, varints, ZigZag and fixed
 * little-endian numbers, length-prefixed strings and bytes, and nested messages. Positions are
 * absolute indices into the array, and bufferLimit is the effective end. pushLimit shrinks that
 * end to a nested message's end and popLimit restores it, so every read and skip stops there.
 * Varints are read by an unrolled fast path when ten bytes remain and by a bounds-checked byte
 * loop otherwise. Decoding errors are checked exceptions, rethrown unchecked through sneakyThrow.
 */
package com.google.android.gms.internal.measurement;

import java.util.Arrays;

final class ByteArrayCodedInputStream extends CodedInputStream {
    /**
     * The input array; the shown code never writes to it.
     */
    private final byte[] buffer;
    /**
     * Bytes between the pushed limit and the real end of the slice, held back from bufferLimit;
     * zero when no limit cuts into the slice.
     */
    private int bufferSizeAfterLimit;
    /**
     * Effective end index: the slice end, or the pushed limit if it comes first. Every read checks
     * against this.
     */
    private int bufferLimit;
    /**
     * Index of the next byte to read.
     */
    private int bufferPos;
    /**
     * Current limit as a byte count from bufferStart; MAX_VALUE means no limit is pushed.
     */
    private int currentLimit = Integer.MAX_VALUE;
    /**
     * Last value returned by readTag (0 at end of input), compared by checkLastTagWas.
     */
    private int lastTag;
    /**
     * Index of the slice's first byte; limits and getBytesUntilLimit count from here.
     */
    private int bufferStart;

    /**
     * For offset 4 and len 10, reading covers indices 4 to 13 and bufferLimit is 14.
     */
    ByteArrayCodedInputStream(byte[] buffer, int offset, int len, boolean immutable) {
        this.buffer = buffer;
        this.bufferLimit = offset + len;
        this.bufferPos = offset;
        this.bufferStart = offset;
    }

    @Override
    public final void checkLastTagWas(int value) throws InvalidProtocolBufferException {
        if (this.lastTag != value) {
            throw InvalidProtocolBufferException.invalidEndTag();
        }
    }

    @Override
    public final boolean skipField(int tag) throws InvalidProtocolBufferException {
        int tagWireType = tag & 7;
        int i = 0;
        int endTag;
        switch (tagWireType) {
            // Varint: at most ten bytes, ending at the first byte whose high bit is clear
            // (non-negative as a signed byte).
            case 0:
                // With ten bytes left, the loop indexes the array without per-byte bounds checks;
                // otherwise readRawByte checks each byte and throws truncatedMessage at the limit.
                if (this.bufferLimit - this.bufferPos >= 10) {
                    while (i < 10) {
                        int pos = this.bufferPos;
                        this.bufferPos = pos + 1;
                        if (this.buffer[pos] >= (byte) 0) {
                            return true;
                        }
                        i++;
                    }
                    throw InvalidProtocolBufferException.malformedVarint();
                }
                while (i < 10) {
                    if (readRawByte() >= (byte) 0) {
                        return true;
                    }
                    i++;
                }
                throw InvalidProtocolBufferException.malformedVarint();
            // Fixed 64-bit value.
            case 1:
                skipRawBytes(8);
                return true;
            // Length-delimited: a length varint precedes the bytes.
            case 2:
                skipRawBytes(readRawVarint32());
                return true;
            // Start group: skip inner fields until an end-group tag (skipField returns false) or
            // end of input (tag 0), then require the matching end tag. For field 2 the start tag
            // is 19 and the expected end tag is 20; reaching end of input leaves lastTag at 0,
            // which fails the check.
            case 3:
                do {
                    endTag = readTag();
                    if (endTag == 0) {
                        break;
                    }
                } while (skipField(endTag));
                checkLastTagWas(((tag >>> 3) << 3) | 4);
                return true;
            // End group: nothing to skip. False ends the enclosing group loop.
            case 4:
                return false;
            // Fixed 32-bit value.
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw InvalidProtocolBufferException.invalidWireType();
        }
    }

    @Override
    public final boolean isAtEnd() {
        return this.bufferPos == this.bufferLimit;
    }

    @Override
    public final int readTag() {
        try {
            if (isAtEnd()) {
                this.lastTag = 0;
                return 0;
            }
            this.lastTag = readRawVarint32();
            if ((this.lastTag >>> 3) != 0) {
                return this.lastTag;
            }
            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final double readDouble() {
        // The 8 bytes are the IEEE 754 bit pattern, least significant byte first.
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    @Override
    public final float readFloat() {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    @Override
    public final long readUInt64() {
        return readRawVarint64();
    }

    @Override
    public final long readInt64() {
        // Same decoding as readUInt64; the signed result is the two's complement reading of the
        // same 64 bits.
        return readRawVarint64();
    }

    @Override
    public final int readInt32() {
        // Negative int32 values take ten bytes on the wire; readRawVarint32 consumes all of them
        // and keeps the low 32 bits.
        return readRawVarint32();
    }

    @Override
    public final long readFixed64() {
        return readRawLittleEndian64();
    }

    @Override
    public final int readFixed32() {
        return readRawLittleEndian32();
    }

    @Override
    public final boolean readBool() {
        // Any non-zero varint reads as true. Reading it as 64 bits consumes long encodings in
        // full.
        return readRawVarint64() != 0;
    }

    @Override
    public final String readString() {
        try {
            int size = readRawVarint32();
            // The common case is tested first. Zero length returns "" without touching the buffer.
            // A negative length (a varint above Integer.MAX_VALUE) throws negativeSize, and a
            // length past the limit throws truncatedMessage.
            if (size > 0 && size <= this.bufferLimit - this.bufferPos) {
                String str = new String(this.buffer, this.bufferPos, size, Internal.UTF_8);
                this.bufferPos += size;
                return str;
            }
            if (size == 0) {
                return "";
            }
            if (size < 0) {
                throw InvalidProtocolBufferException.negativeSize();
            }
            throw InvalidProtocolBufferException.truncatedMessage();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final String readStringRequireUtf8() {
        try {
            int size = readRawVarint32();
            if (size > 0 && size <= this.bufferLimit - this.bufferPos) {
                String str = Utf8.decodeUtf8(this.buffer, this.bufferPos, size);
                this.bufferPos += size;
                return str;
            } else if (size == 0) {
                return "";
            } else {
                if (size <= 0) {
                    throw InvalidProtocolBufferException.negativeSize();
                }
                throw InvalidProtocolBufferException.truncatedMessage();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final ByteString readBytes() {
        try {
            int rawVarint32 = readRawVarint32();
            ByteString byteString;
            if (rawVarint32 <= 0 || rawVarint32 > this.bufferLimit - this.bufferPos) {
                if (rawVarint32 == 0) {
                    return ByteString.EMPTY;
                }
                if (rawVarint32 > 0) {
                    int limit = this.bufferLimit;
                    int pos = this.bufferPos;
                    if (rawVarint32 <= limit - pos) {
                        this.bufferPos = pos + rawVarint32;
                        byteString = ByteString.wrap(Arrays.copyOfRange(this.buffer, pos, pos + rawVarint32));
                        return byteString;
                    }
                }
                if (rawVarint32 <= 0) {
                    if (rawVarint32 != 0) {
                        throw InvalidProtocolBufferException.negativeSize();
                    }
                    byte[] emptyBytes = Internal.EMPTY_BYTE_ARRAY;
                    byteString = ByteString.wrap(emptyBytes);
                    return byteString;
                }
                throw InvalidProtocolBufferException.truncatedMessage();
            }
            byteString = ByteString.copyFrom(this.buffer, this.bufferPos, rawVarint32);
            this.bufferPos += rawVarint32;
            return byteString;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final int readUInt32() {
        // Returned as int, so values above Integer.MAX_VALUE come out negative.
        return readRawVarint32();
    }

    @Override
    public final int readEnum() {
        // The raw enum number; no mapping to constants happens here.
        return readRawVarint32();
    }

    @Override
    public final int readSFixed32() {
        return readRawLittleEndian32();
    }

    @Override
    public final long readSFixed64() {
        return readRawLittleEndian64();
    }

    @Override
    public final int readSInt32() {
        // ZigZag decoding: even raw values map to non-negative results and odd ones to negative.
        // Raw 4 gives 2; raw 3 gives -1 ^ 1 = -2.
        int rawVarint32 = readRawVarint32();
        return (-(rawVarint32 & 1)) ^ (rawVarint32 >>> 1);
    }

    @Override
    public final long readSInt64() {
        long rawVarint64 = readRawVarint64();
        // Same ZigZag mapping on 64 bits: raw 1 gives -1 and raw 2 gives 1.
        return (-(rawVarint64 & 1)) ^ (rawVarint64 >>> 1);
    }

    @Override
    public final <T extends MessageLite> T readMessage(Parser<T> parser, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int rawVarint32 = readRawVarint32();
        if (this.recursionDepth < this.recursionLimit) {
            int pushLimit = pushLimit(rawVarint32);
            this.recursionDepth++;
            MessageLite message = parser.parsePartialFrom(this, extensionRegistry);
            checkLastTagWas(0);
            this.recursionDepth--;
            popLimit(pushLimit);
            return (T) message;
        }
        throw InvalidProtocolBufferException.recursionLimitExceeded();
    }

    /**
     * First adds the held-back tail to bufferLimit, then trims again if the slice runs past
     * currentLimit. Example with slice start 0, length 100 and limit 30: bufferEnd 100 exceeds 30,
     * so bufferSizeAfterLimit becomes 70 and bufferLimit 30. After popLimit to MAX_VALUE the 70 is
     * added back and bufferLimit is 100.
     */
    private final void recomputeLimit() {
        // Restoring first keeps the result correct whether the new limit is narrower or wider than
        // the old one.
        this.bufferLimit += this.bufferSizeAfterLimit;
        int bufferEnd = this.bufferLimit - this.bufferStart;
        int limit = this.currentLimit;
        if (bufferEnd > limit) {
            this.bufferSizeAfterLimit = bufferEnd - limit;
            this.bufferLimit -= this.bufferSizeAfterLimit;
            return;
        }
        this.bufferSizeAfterLimit = 0;
    }

    @Override
    public final int pushLimit(int byteLimit) throws InvalidProtocolBufferException {
        if (byteLimit >= 0) {
            // Converts the relative length into an offset from bufferStart, the unit currentLimit
            // uses.
            byteLimit += this.bufferPos - this.bufferStart;
            int oldLimit = this.currentLimit;
            if (byteLimit <= oldLimit) {
                this.currentLimit = byteLimit;
                recomputeLimit();
                return oldLimit;
            }
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        throw InvalidProtocolBufferException.negativeSize();
    }

    @Override
    public final void popLimit(int oldLimit) {
        this.currentLimit = oldLimit;
        recomputeLimit();
    }

    @Override
    public final int getBytesUntilLimit() {
        return this.currentLimit - (this.bufferPos - this.bufferStart);
    }

    @Override
    public final void skipRawBytes(int n) throws InvalidProtocolBufferException {
        if (n < 0 || n > this.bufferLimit - this.bufferPos) {
            if (n < 0) {
                throw InvalidProtocolBufferException.negativeSize();
            }
            throw InvalidProtocolBufferException.truncatedMessage();
        } else {
            this.bufferPos += n;
        }
    }

    /**
     * Bounds-checked single-byte read used by the slow varint path and by skipField.
     */
    private final byte readRawByte() throws InvalidProtocolBufferException {
        int pos = this.bufferPos;
        if (pos != this.bufferLimit) {
            byte[] buf = this.buffer;
            this.bufferPos = pos + 1;
            return buf[pos];
        }
        throw InvalidProtocolBufferException.truncatedMessage();
    }

    /**
     * Least significant byte first: bytes 01 02 00 00 yield 0x0201 = 513.
     */
    private final int readRawLittleEndian32() {
        try {
            int pos = this.bufferPos;
            if (this.bufferLimit - pos >= 4) {
                byte[] buf = this.buffer;
                this.bufferPos = pos + 4;
                return ((buf[pos + 2] & 255) << 16) | (buf[pos] & 255) | ((buf[pos + 1] & 255) << 8) | ((buf[pos + 3] & 255) << 24);
            }
            throw InvalidProtocolBufferException.truncatedMessage();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Byte-by-byte varint decoding with bounds checks. It is used when fewer than ten bytes
     * remain, or when a fast path meets an over-long encoding. Each byte adds its low 7 bits at
     * the next shift, and shifts 0 through 63 allow ten bytes; a tenth byte whose high bit is
     * still set throws malformedVarint. Reading starts at bufferPos, which the fast paths have not
     * moved.
     */
    final long readRawVarint64SlowPath() {
        try {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                byte readRawByte = readRawByte();
                result |= ((long) (readRawByte & 127)) << shift;
                if ((readRawByte & 128) == 0) {
                    return result;
                }
            }
            throw InvalidProtocolBufferException.malformedVarint();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Same byte order as readRawLittleEndian32, over eight bytes.
     */
    private final long readRawLittleEndian64() {
        try {
            int pos = this.bufferPos;
            if (this.bufferLimit - pos >= 8) {
                byte[] buf = this.buffer;
                this.bufferPos = pos + 8;
                return ((((long) buf[pos + 5]) & 255) << 40) | (((long) buf[pos]) & 255) | ((((long) buf[pos + 1]) & 255) << 8) | ((((long) buf[pos + 2]) & 255) << 16) | ((((long) buf[pos + 3]) & 255) << 24) | ((((long) buf[pos + 4]) & 255) << 32) | ((((long) buf[pos + 6]) & 255) << 48) | ((255 & ((long) buf[pos + 7])) << 56);
            }
            throw InvalidProtocolBufferException.truncatedMessage();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Unrolled varint decoder: a first byte below 0x80 is returned at once. With ten bytes
     * available, each following byte is XORed in at its shift without bounds checks. Bytes are
     * sign-extended, so the sign of the running value flips at each step, and the alternating < 0
     * and >= 0 tests detect the last byte. The constant XORed at each exit cancels the
     * sign-extension bits left by earlier bytes.
     */
    private final long readRawVarint64() {
        int pos = this.bufferPos;
        int limit = this.bufferLimit;
        if (limit != pos) {
            byte[] buf = this.buffer;
            int nextPos = pos + 1;
            byte first = buf[pos];
            if (first >= (byte) 0) {
                this.bufferPos = nextPos;
                return first;
            }
            // Fewer than ten bytes remain from here, so the slow path checks bounds per byte.
            if (limit - nextPos >= 9) {
                int tempPos = nextPos + 1;
                int x7 = first ^ buf[nextPos] << 7;
                long result;
                if (x7 < 0) {
                    result = x7 ^ 0xffffff80;
                } else {
                    int scanPos = tempPos + 1;
                    int x14 = x7 ^ buf[tempPos] << 14;
                    if (x14 >= 0) {
                        tempPos = scanPos;
                        result = x14 ^ 0x3f80;
                    } else {
                        tempPos = scanPos + 1;
                        int x21 = x14 ^ buf[scanPos] << 21;
                        if (x21 >= 0) {
                            int longPos = tempPos + 1;
                            long x28 = x21 ^ (long) buf[tempPos] << 28;
                            if (x28 < 0L) {
                                tempPos = longPos + 1;
                                long x35 = x28 ^ (long) buf[longPos] << 35;
                                if (x35 < 0L) {
                                    result = x35 ^ -34093383808L;
                                } else {
                                    longPos = tempPos + 1;
                                    long x42 = x35 ^ (long) buf[tempPos] << 42;
                                    if (x42 >= 0L) {
                                        result = x42 ^ 4363953127296L;
                                        tempPos = longPos;
                                    } else {
                                        tempPos = longPos + 1;
                                        long x49 = x42 ^ (long) buf[longPos] << 49;
                                        if (x49 >= 0L) {
                                            int lastPos = tempPos + 1;
                                            result = x49 ^ (long) buf[tempPos] << 56 ^ 0xfe03f80fe03f80L;
                                            if (result < 0L) {
                                                tempPos = lastPos + 1;
                                                // A tenth byte that still continues is too long; the
                                                // slow path re-reads from the unchanged bufferPos
                                                // and throws malformedVarint.
                                                if (buf[lastPos] < 0L) {
                                                    return readRawVarint64SlowPath();
                                                }
                                            } else {
                                                tempPos = lastPos;
                                            }
                                        } else {
                                            result = x49 ^ -558586000294016L;
                                        }
                                    }
                                }
                            } else {
                                result = x28 ^ 266354560L;
                                tempPos = longPos;
                            }
                        } else {
                            result = x21 ^ 0xffe03f80;
                        }
                    }
                }
                // The position is committed only after the whole varint is decoded.
                this.bufferPos = tempPos;
                return result;
            }
        }
        return readRawVarint64SlowPath();
    }

    /**
     * Same scheme as readRawVarint64, in int arithmetic; after five bytes all 32 bits are known.
     */
    private final int readRawVarint32() {
        int pos = this.bufferPos;
        int limit = this.bufferLimit;
        if (limit != pos) {
            byte[] buf = this.buffer;
            int nextPos = pos + 1;
            byte first = buf[pos];
            if (first >= (byte) 0) {
                this.bufferPos = nextPos;
                return first;
            }
            if (limit - nextPos >= 9) {
                int tempPos = nextPos + 1;
                // Example: bytes 96 01 (hex) give x7 = 0xFFFFFF96 ^ 0x80 = 0xFFFFFF16. It is
                // negative, so the second byte ended the varint, and XOR with 0xffffff80 leaves
                // 0x96 = 150.
                int x7 = first ^ buf[nextPos] << 7;
                int result;
                if (x7 < 0) {
                    result = x7 ^ 0xffffff80;
                } else {
                    int scanPos = tempPos + 1;
                    int x14 = x7 ^ buf[tempPos] << 14;
                    if (x14 >= 0) {
                        result = x14 ^ 0x3f80;
                        tempPos = scanPos;
                    } else {
                        tempPos = scanPos + 1;
                        int x21 = x14 ^ buf[scanPos] << 21;
                        if (x21 < 0) {
                            result = x21 ^ 0xffe03f80;
                        } else {
                            scanPos = tempPos + 1;
                            byte fifth = buf[tempPos];
                            // Bits of the fifth byte above bit 31 are shifted out, so only its low
                            // four bits reach the result.
                            result = x21 ^ fifth << 28 ^ 0xfe03f80;
                            // Skip the upper bytes of a varint that was written as 64 bits.
                            if (fifth < (byte) 0) {
                                tempPos = scanPos + 1;
                                if (buf[scanPos] < (byte) 0) {
                                    scanPos = tempPos + 1;
                                    if (buf[tempPos] < (byte) 0) {
                                        tempPos = scanPos + 1;
                                        if (buf[scanPos] < (byte) 0) {
                                            scanPos = tempPos + 1;
                                            if (buf[tempPos] < (byte) 0) {
                                                tempPos = scanPos + 1;
                                                if (buf[scanPos] < (byte) 0) {
                                                    // A tenth continuation byte makes the encoding too
                                                    // long; the slow path re-reads from bufferPos and
                                                    // throws malformedVarint.
                                                    return (int) readRawVarint64SlowPath();
                                                }
                                            } else {
                                                tempPos = scanPos;
                                            }
                                        }
                                    } else {
                                        tempPos = scanPos;
                                    }
                                }
                            } else {
                                tempPos = scanPos;
                            }
                        }
                    }
                }
                this.bufferPos = tempPos;
                return result;
            }
        }
        // At the limit, or with fewer than ten bytes left, the slow path decodes or throws
        // truncatedMessage; the cast keeps the low 32 bits.
        return (int) readRawVarint64SlowPath();
    }

    // Rethrows a checked exception from methods whose signatures do not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
