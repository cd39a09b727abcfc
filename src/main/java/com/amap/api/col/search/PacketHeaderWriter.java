/*
 * Static helpers that write a four-field header and int vectors into a ProtoWriter, each returning
 * the value the writer reports when finished.
 */
package com.amap.api.col.search;

public final class PacketHeaderWriter extends EncoderBase {
    public static int writeHeader(ProtoWriter protoWriter, int i, byte b, int i2, int i3) {
        // After four slots are reserved, the fields are set in the order 3, 2, 0, 1, and
        // protoWriter.size() is returned as the header's value.
        protoWriter.reserveFields(4);
        protoWriter.putInt(3, i3);
        protoWriter.putInt(2, i2);
        protoWriter.putInt(0, i);
        protoWriter.putByte(1, b);
        return protoWriter.size();
    }

    public static int writeIntVector(ProtoWriter protoWriter, int[] iArr) {
        protoWriter.startVector(4, iArr.length, 4);
        for (int i = 0; i < iArr.length; i++) {
            // Elements are written from last to first; writeIntList below does exactly the same.
            protoWriter.writeInt(iArr[(iArr.length - i) - 1]);
        }
        return protoWriter.endVector();
    }

    public static int writeIntList(ProtoWriter protoWriter, int[] iArr) {
        protoWriter.startVector(4, iArr.length, 4);
        for (int i = 0; i < iArr.length; i++) {
            protoWriter.writeInt(iArr[(iArr.length - i) - 1]);
        }
        return protoWriter.endVector();
    }
}
