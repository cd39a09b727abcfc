/*
 * Pads a byte array and encrypts it with XXTEA, converting bytes to little-endian 32-bit words and
 * back.
 */
package com.amap.api.col.search;

public final class XxteaCipher {
    private static int BLOCK_SIZE = 4;

    // XXTEA over the data padded up to the next multiple of four bytes
    public static byte[] encrypt(byte[] data, byte[] key) {
        if (data.length == 0) {
            return data;
        } else {
            int dataLength = data.length;
            // At least one padding byte is always added, each holding the pad count. For example,
            // 5 bytes get three bytes of value 3 to make 8, and 8 bytes get four bytes of value 4
            // to make 12.
            int mod = BLOCK_SIZE - dataLength % BLOCK_SIZE;
            int len = (dataLength / BLOCK_SIZE + 1) * BLOCK_SIZE;
            byte[] encoded = new byte[len];
            System.arraycopy(data, 0, encoded, 0, data.length);

            for (int i = dataLength; i < len; ++i) {
                encoded[i] = (byte) mod;
            }

            int[] integers = toIntArray(encoded);
            int[] integerKey = toIntArray(key);
            int length = integers.length - 1;
            // When the input is under four bytes it pads to a single word, the rounds are skipped,
            // and the padded bytes are returned unencrypted.
            if (length > 0) {
                // Keys under 16 bytes are padded with zero words, and only the first four key
                // words are ever used.
                if (integerKey.length < BLOCK_SIZE) {
                    int[] extended = new int[4];
                    System.arraycopy(integerKey, 0, extended, 0, integerKey.length);
                    integerKey = extended;
                }

                int i = 0;
                int index = integers[length];

                // The round count is 52 divided by the word count, plus 6; two words give 32
                // rounds.
                for (int deltaIndex = 52 / (length + 1) + 6; deltaIndex-- > 0; ) {
                    i -= 1640531527;
                    // Bits 2 and 3 of the running sum, combined with the word index, choose the
                    // key word for each step.
                    int keyIndex = (i >>> 2) & 3;

                    int j;
                    for (j = 0; j < length; ++j) {
                        int cache = integers[j + 1];
                        integers[j] = ((index >>> 5 ^ cache << 2) + (cache >>> 3 ^ index << 4) ^ (cache ^ i) + (index ^ integerKey[j & 3 ^ keyIndex])) + integers[j];
                        index = integers[j];
                    }

                    int cache = integers[0];
                    integers[length] = ((index >>> 5 ^ cache << 2) + (cache >>> 3 ^ index << 4) ^ (cache ^ i) + (index ^ integerKey[keyIndex ^ j & 3])) + integers[length];
                    index = integers[length];
                }
            }

            length = integers.length << 2;
            byte[] dist = new byte[length];

            for (int index = 0; index < length; ++index) {
                // Words are unpacked low byte first, mirroring toIntArray.
                dist[index] = (byte) (integers[index >>> 2] >>> ((index & 3) << 3) & 255);
            }

            return dist;
        }
    }

    /**
     * Packs each group of four bytes, low byte first, into one int; the input length is expected
     * to be a multiple of four.
     */
    private static int[] toIntArray(byte[] array) {
        int[] output = new int[array.length >>> 2];
        int length = array.length;

        for (int i = 0; i < length; ++i) {
            output[i >>> 2] |= (array[i] & 255) << ((i & 3) << 3);
        }

        return output;
    }
}
