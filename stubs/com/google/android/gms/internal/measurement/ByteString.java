// Stand-in for the measurement protobuf-lite immutable bytes: wraps or copies a byte array.
package com.google.android.gms.internal.measurement;

import java.util.Arrays;

public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    static ByteString wrap(byte[] bytes) {
        return new ByteString(bytes);
    }

    /**
     * A range past the end is padded with zeros here, unlike protobuf, which throws.
     */
    public static ByteString copyFrom(byte[] bytes, int offset, int size) {
        return new ByteString(Arrays.copyOfRange(bytes, offset, offset + size));
    }

}
