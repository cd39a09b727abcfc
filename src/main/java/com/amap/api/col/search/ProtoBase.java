/*
 * Wraps a fixed-size, little-endian ByteBuffer in a SafeByteBufferEncoder, and flush hands the
 * same buffer back to the encoder's reset, returning this for chaining.
 */
package com.amap.api.col.search;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ProtoBase {
    private ByteBuffer buffer;
    SafeByteBufferEncoder encoder;

    ProtoBase(int i) {
        this.buffer = ByteBuffer.allocate(i);
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.encoder = new SafeByteBufferEncoder(this.buffer);
    }

    public final ProtoBase flush() {
        this.encoder.reset(this.buffer);
        return this;
    }
}
