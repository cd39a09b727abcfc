/*
 * A ChainStep whose processing encodes the input bytes with StringDecoder.encodeBytes.
 */
package com.amap.api.col.search;

public final class PayloadTransformer extends ChainStep {
    @Override
    protected final byte[] process(byte[] input) {
        return StringDecoder.encodeBytes(input);
    }
}
