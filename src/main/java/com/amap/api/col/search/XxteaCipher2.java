/*
 * Encrypts bytes with the XXTEA block cipher over little-endian 32-bit words, after padding the
 * message to a whole number of words. Padding always adds 1 to 4 bytes, each equal to the pad
 * count. A key shorter than four words is zero-extended.
 */
package com.amap.api.col.search;

public final class XxteaCipher2 {
    private static int WORD_SIZE = 4;

    private static int[] toIntArray(byte[] value) {
        // Byte i goes into word i/4 at bit 8*(i%4), so bytes 01 02 03 04 pack to 0x04030201.
        int[] li = new int[(value.length >>> 2)];
        int i = 0;
        for (byte val : value) {
            li[i >>> 2] = li[i >>> 2] | ((val & 255) << ((i & 3) << 3));
            i++;
        }
        return li;
    }

    public static byte[] encrypt(byte[] message, byte[] key) {
        if (message.length == 0) {
            return message;
        }
        int wordSize = WORD_SIZE;
        // A 5-byte message gives n = 8 and balance = 3, so three bytes of value 3 are added. An
        // 8-byte message gets a full extra word of four 4s.
        int n = ((message.length / wordSize) + 1) * wordSize;
        int balance = wordSize - (message.length % wordSize);
        byte[] data = new byte[n];
        System.arraycopy(message, 0, data, 0, message.length);
        for (int k = message.length; k < n; k++) {
            data[k] = (byte) balance;
        }
        int[] bulk = toIntArray(data);
        int[] k2 = toIntArray(key);
        int last = bulk.length - 1;
        // A 1- to 3-byte message pads to a single word, so the rounds are skipped and the padded
        // bytes are returned as they are.
        if (last > 0) {
            if (k2.length < 4) {
                int[] keys = new int[4];
                System.arraycopy(k2, 0, keys, 0, k2.length);
                k2 = keys;
            }
            int z = bulk[last];
            int sum = 0;
            // Rounds = 6 + 52/words: two words give 6 + 26 = 32 rounds.
            int q = 6 + (52 / (last + 1));
            while (q-- > 0) {
                // Subtracting 1640531527 is the same as adding the XXTEA delta 0x9E3779B9 modulo
                // 2^32.
                sum -= 1640531527;
                int e = (sum >>> 2) & 3;
                int p;
                for (p = 0; p < last; p++) {
                    int y = bulk[p + 1];
                    z = bulk[p] + ((((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((y ^ sum) + (z ^ k2[(p & 3) ^ e])));
                    bulk[p] = z;
                }
                int y = bulk[0];
                z = bulk[last] + ((((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((y ^ sum) + (z ^ k2[(p & 3) ^ e])));
                bulk[last] = z;
            }
        }
        // Unpacks the words back into bytes with the same little-endian order used by toIntArray.
        byte[] bytes = new byte[(bulk.length << 2)];
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) ((bulk[i >>> 2] >>> ((i & 3) << 3)) & 255);
        }
        return bytes;
    }
}
