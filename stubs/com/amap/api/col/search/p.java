// Stand-in for AMap's internal crypto helper of the last-fix cache (no registry serves it): a digest in hex, and AES with a
// key made from that hex text.
package com.amap.api.col.search;

import java.security.MessageDigest;

public final class p {
    public static String OooO0O0(String algorithm, String text) {
        try {
            return StringDecoder.toHex(MessageDigest.getInstance(algorithm).digest(StringDecoder.stringToBytes(text == null ? "" : text)));
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] key(String keyText) {
        byte[] key = new byte[16];
        byte[] bytes = StringDecoder.stringToBytes(keyText == null ? "" : keyText);
        System.arraycopy(bytes, 0, key, 0, Math.min(16, bytes.length));
        return key;
    }

    public static byte[] OooO0oO(byte[] data, String keyText) {
        return Base64Util.encrypt(key(keyText), data, new byte[16]);
    }

    public static byte[] OooO0oo(byte[] data, String keyText) {
        return Base64Util.decrypt(key(keyText), data, new byte[16]);
    }
}
