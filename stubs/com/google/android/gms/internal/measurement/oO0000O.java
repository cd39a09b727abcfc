// Stand-in for the obfuscated measurement proto writer and size helper: the ProtoOutput wire encoding under the names its callers spell.
package com.google.android.gms.internal.measurement;

public final class oO0000O extends ProtoOutput {
    public oO0000O(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }

    public void OooOo00(int fieldNumber, int value) throws zzyz {
        writeInt32(fieldNumber, value);
    }

    public void OooOoO0(int fieldNumber, long value) throws zzyz {
        writeInt64(fieldNumber, value);
    }

    public void OooO0oo(int fieldNumber, boolean value) throws zzyz {
        writeBool(fieldNumber, value);
    }

    public void OooO0oO(int fieldNumber, String value) throws zzyz {
        writeString(fieldNumber, value);
    }

    public void OooO0o0(int fieldNumber, oO0Ooooo message) throws zzyz {
        writeTag(fieldNumber, 2);
        writeRawVarint32(message.serializedSize());
        message.OooO0O0(this);
    }

    public void OooOo0O(int fieldNumber, zzfq.zzb message) throws zzyz {
        writeTag(fieldNumber, 2);
        byte[] bytes = message.bytes();
        writeRawVarint32(bytes.length);
        writeRawBytes(bytes);
    }

    /** Size of the tag alone. */
    public static int OooOO0(int fieldNumber) {
        return computeTagSize(fieldNumber);
    }

    public static int OooOo(int fieldNumber, int value) {
        return computeInt32Size(fieldNumber, value);
    }

    public static int OooOOoo(int fieldNumber, long value) {
        return computeInt64Size(fieldNumber, value);
    }

    public static int OooOOOo(int fieldNumber, String value) {
        return computeStringSize(fieldNumber, value);
    }

    /** Size of a string without its tag. */
    public static int OooOo0o(String value) {
        return computeStringSizeNoTag(value);
    }

    public static int OooO0o(int fieldNumber, oO0Ooooo message) {
        int size = message.serializedSize();
        return computeTagSize(fieldNumber) + computeRawVarint32Size(size) + size;
    }
}
