package app.map.util;

public final class ByteUtils {

    /**
     * Reads a little endian formatted signed integer starting from offset.
     * @param b is a byte array of size of at least offset + 4
     * @return signed integer
     */
    public static int readLittleEndianInt(byte[] b, int offset) {
        if (b == null || (offset + 4 > b.length)) {
            throw new IllegalArgumentException("Four bytes are required for an integer.");
        }
        // Masking with 0xff stops sign extension, so bytes 01 00 00 80 give 0x80000001, a negative
        // int.
        final int    i0 = (b[offset + 0] & 0xff) <<  0;
        final int    i1 = (b[offset + 1] & 0xff) <<  8;
        final int    i2 = (b[offset + 2] & 0xff) << 16;
        final int    i3 = (b[offset + 3] & 0xff) << 24;
        return i0 | i1 | i2 | i3;
    }
}
