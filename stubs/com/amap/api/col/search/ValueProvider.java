// Stand-in for AMap's internal settings encoder (no registry serves it): Base64 of a value and an MD5-derived key.
package com.amap.api.col.search;

import android.util.Base64;

import java.security.MessageDigest;

public final class ValueProvider {
    public static String encode(String value) {
        return value == null ? null : Base64.encodeToString(StringDecoder.stringToBytes(value), Base64.NO_WRAP);
    }

    public static String derive(String name) {
        try {
            return StringDecoder.toHex(MessageDigest.getInstance("MD5").digest(StringDecoder.stringToBytes(name)));
        } catch (Exception e) {
            return name;
        }
    }
}
