// Stand-in for AMap's internal Base64 encoder (no registry serves it): Base64 of a string or of bytes.
package com.amap.api.col.search;

import android.util.Base64;

public final class ByteEncoder {
    public static String encode(String text) {
        return encode(StringDecoder.stringToBytes(text));
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
