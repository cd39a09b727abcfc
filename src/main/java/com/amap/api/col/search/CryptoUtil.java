/*
 * Encrypts and decrypts byte arrays through Base64Util. The key is the refreshed API key string,
 * and the IV is built from that key; both are cached in static fields after first use. Any failure
 * returns an empty array instead of throwing.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.os.Build;

import java.util.Arrays;

public final class CryptoUtil {
	static byte[] key = null;
	static byte[] iv = null;

	static {
		"AES_KEY_PLACEHOLDER".getBytes();
		"0102030405060708".getBytes();
	}

	public static byte[] encrypt(Context context, byte[] data) {
		byte[] result;
		try {
			result = Base64Util.encrypt(getKey(context), data, getIv(context));
		} catch (Throwable t) {
			result = new byte[0];
		}
		return result;
	}

	private static byte[] getKey(Context context) {
		// A null context returns an empty key without caching it; otherwise the key is fetched
		// once and reused while it is non-empty.
		if (context == null)
			return new byte[0];

		if ((key == null) || (key.length <= 0))
			key = ApiKeyManager.getApiKeyRefreshed(context).getBytes();
		return key;
	}

	// The IV is the first half of the key bytes
	private static byte[] getIv(Context context) {
		if ((iv == null) || (iv.length <= 0)) {
			// For example, a 32-byte key gives a 16-byte IV holding key bytes 0 to 15. The manual
			// loop serves API levels below 9, which lack Arrays.copyOfRange.
			if (Build.VERSION.SDK_INT < 9) {
				iv = new byte[getKey(context).length / 2];
				for (int i = 0; i < iv.length; i++) {
					iv[i] = getKey(context)[i];
				}
			} else {
				iv = Arrays.copyOfRange(getKey(context), 0, getKey(context).length / 2);
			}
		}

		return iv;
	}

	public static byte[] decrypt(Context context, byte[] data) {
		byte[] result;
		try {
			result = Base64Util.decrypt(getKey(context), data, getIv(context));
		} catch (Exception e) {
			result = new byte[0];
		}

		return result;
	}
}
