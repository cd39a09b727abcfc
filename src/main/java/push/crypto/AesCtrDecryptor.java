/*
 * Decrypts AES counter-mode text: the Base64 key and the Base64 cipher text and IV taken from the
 * input string are decoded, and the decrypted bytes are returned as a String.
 */
package push.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCtrDecryptor {

    // value holds the encoded cipher text and the encoded IV, joined by "%IV1%"
    public static String decrypt(String key, String value) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Only the first two pieces are used; input without the separator has no parts[1] and
        // throws ArrayIndexOutOfBoundsException.
        String[] parts = value.split("%IV1%");
        byte[] cipherText = Base64Util.decodeBase64(parts[0]);
        byte[] iv = Base64Util.decodeBase64(parts[1]);
        SecretKeySpec secretKeySpec = new SecretKeySpec(Base64Util.decodeBase64(key), "AES");
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        // Mode 2 is Cipher.DECRYPT_MODE; CTR with NoPadding gives plain text exactly as long as
        // the cipher text.
        cipher.init(2, secretKeySpec, new IvParameterSpec(iv));
        // The bytes become text using the platform default charset.
        return new String(cipher.doFinal(cipherText));
    }
}
