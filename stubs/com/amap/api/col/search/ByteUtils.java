// Stand-in for AMap's internal log-record helpers (no registry serves them): the SDK's prefixed Base64 strings, UTF-8, and
// length-prefixed fields.
package com.amap.api.col.search;

import java.io.ByteArrayOutputStream;

public final class ByteUtils {
    public static String decode(String encoded) {
        return StringDecoder.decode(encoded);
    }

    public static String bytesToString(byte[] data) {
        return StringDecoder.bytesToString(data);
    }

    public static byte[] stringToBytes(String text) {
        return StringDecoder.stringToBytes(text);
    }

    /** The field's UTF-8 bytes after a one-byte length; an empty field is a single 0. */
    public static void writeField(ByteArrayOutputStream out, String field) {
        StringDecoder.writeString(out, field == null ? "" : field);
    }
}
