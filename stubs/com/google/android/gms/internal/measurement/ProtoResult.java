// Stand-in for the base of the measurement proto messages (ProtoMessage family): merge from input, write to output, cached size.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public abstract class ProtoResult {
    protected volatile int cachedSize = -1;

    public abstract ProtoResult mergeFrom(ProtoInput protoInput) throws IOException;

    public void writeTo(ProtoOutput protoOutput) throws ProtoParseException {
    }

    protected int computeSerializedSize() {
        return 0;
    }

    public final int getSerializedSize() {
        int size = computeSerializedSize();
        cachedSize = size;
        return size;
    }
}
