/*
 * Chain step that collects bytes passed to write and, when the chain executes, emits all of them
 * and starts over with an empty buffer.
 */
package com.amap.api.col.search;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class BufferedStep extends ChainStep {
    ByteArrayOutputStream buffer;

    public BufferedStep(ChainStep chainStep) {
        super(chainStep);
        buffer = new ByteArrayOutputStream();
    }

    @Override
    protected final byte[] process(byte[] data) {
        // The incoming data is ignored, so only the buffered bytes move down the chain.
        byte[] reply = buffer.toByteArray();

        try {
            buffer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        buffer = new ByteArrayOutputStream();
        return reply;
    }

    @Override
    public final void write(byte[] data) {
        try {
            buffer.write(data);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
