/*
 * A ProtoWriter whose createString logs any error from writing the given sequence and then writes
 * an empty string instead.
 */
package com.amap.api.col.search;

import java.nio.ByteBuffer;

public final class SafeByteBufferEncoder extends ProtoWriter {
    SafeByteBufferEncoder(ByteBuffer buffer) {
        super(buffer);
    }

    /**
     * The caller still gets a result from the fallback; if writing the empty string also throws,
     * that exception propagates.
     */
    @Override
    public final int createString(CharSequence sequence) {
        int result;
        try {
            result = super.createString(sequence);
            return result;
        } catch (Throwable e) {
            ErrorReporter.logError(e);
            result = super.createString("");
            return result;
        }
    }
}
