// Stand-in for the obfuscated measurement proto reader: the ProtoInput wire decoding under the names its callers spell.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public final class oO00000o extends ProtoInput {
    public oO00000o(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }

    /** Reads the next tag, 0 at the end. */
    public int OooOOO() throws zzzf {
        return readTag();
    }

    /** Offset of the next byte. */
    public int OooO00o() {
        return getPosition();
    }

    /** Goes back to an offset got from OooO00o(). */
    public void OooOO0(int position) {
        rewindToPosition(position);
    }

    public int OooOOOo() throws zzzf {
        return readInt32();
    }

    public long OooOOo0() throws zzzf {
        return readInt64();
    }

    public boolean OooOOOO() throws zzzf {
        return readBool();
    }

    public String OooO0O0() throws zzzf {
        return readString();
    }

    /** Reads a length-delimited message into the given instance. */
    public void OooO0Oo(oO0Ooooo message) throws IOException {
        int oldLimit = pushLimit(readRawVarint32());
        message.OooO00o(this);
        checkLastTagWas(0);
        popLimit(oldLimit);
    }

    /** Reads a length-delimited message of the kind of the given default instance. */
    public zzfq.zzb OooO0OO(zzfq.zzb defaultInstance) throws zzzf {
        // Keeps raw bytes, ignoring the default instance; a protobuf reader parses a message.
        return new zzfq.zzb(readBytes());
    }
}
