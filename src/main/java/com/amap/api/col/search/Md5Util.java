/*
 * Computes MD5 digests as lower-case or upper-case hex text through StringDecoder. The string
 * versions differ only in how they handle failure: md5 reports errors to CrashReporter, while
 * md5Upper prints the stack trace. Both fall back to an empty digest.
 */
package com.amap.api.col.search;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
    public static String md5(String input) {
        // A null input returns null before any hashing.
        if (input == null) {
            return null;
        }
        byte[] digest = md5BytesReport(input);
        return StringDecoder.toHex(digest);
    }

    public static String md5(byte[] bytes) {
        // If digest fails it returns null, and that null is passed on to toHex.
        byte[] digest = digest(bytes, "MD5");
        return StringDecoder.toHex(digest);
    }

    public static String md5Upper(String str) {
        // A null string makes md5Bytes return null, which is passed straight to toHexUpper.
        return StringDecoder.toHexUpper(md5BytesPrint(str));
    }

    private static byte[] md5BytesPrint(String s) {
        try {
            return md5Bytes(s);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return new byte[0];
    }

    private static byte[] md5BytesReport(String str) {
        byte[] bytes;
        try {
            bytes = md5Bytes(str);
        } catch (Throwable t) {
            CrashReporter.report(t, "MD5", "gmb");
            bytes = new byte[0];
        }
        return bytes;
    }

    private static byte[] md5Bytes(String input) throws NoSuchAlgorithmException {
        if (input == null) {
            return null;
        }
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(StringDecoder.toBytes(input));
        return digest.digest();
    }

    /**
     * Returns null for an unknown algorithm name or any other failure, after reporting it to
     * CrashReporter.
     */
    public static byte[] digest(byte[] input, String algorithm) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(input);
            return md.digest();
        } catch (Throwable t) {
            CrashReporter.report(t, "MD5", "gmb");
            return null;
        }
    }
}
