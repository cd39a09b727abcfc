/*
 * A ByteTransform that converts the bytes to a string, appends "||1" and converts the result back
 * to bytes; the constructor hands the next transform to the base class.
 */
package com.amap.api.col.search;

public final class SuffixedBytesEncoder extends ByteTransform {
    public SuffixedBytesEncoder(ByteTransform next) {
        super(next);
    }

    @Override
    protected final byte[] transform(byte[] input) {
        String originalStr = StringDecoder.bytesToString(input);
        String modifiedStr = originalStr + "||1";
        byte[] result = StringDecoder.stringToBytes(modifiedStr);
        return result;
    }

}
