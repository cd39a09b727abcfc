// Stand-in for AMap's internal Base64 and AES helpers (no registry serves them): Base64 both ways and AES/CBC/PKCS5 with a
// given key and IV.
package com.amap.api.col.search;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Base64Util {
    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    /** Base64 of the bytes, as bytes. */
    public static byte[] encrypt(byte[] data) {
        return encode(data);
    }

    public static byte[] encrypt(byte[] key, byte[] data, byte[] iv) {
        return aes(Cipher.ENCRYPT_MODE, key, data, iv);
    }

    public static byte[] decrypt(byte[] key, byte[] data, byte[] iv) {
        return aes(Cipher.DECRYPT_MODE, key, data, iv);
    }

    private static byte[] aes(int mode, byte[] key, byte[] data, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
