/*
 * Stores string and boolean values in private SharedPreferences, with each value encrypted through
 * CryptoUtil and encoded as text, and reverses that on read. The preferences file name is the
 * given name passed through ByteEncoder. Writes and reads swallow every error, so a failed put
 * stores nothing and a failed read yields an empty string.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

/**
 * @ClassName PrefsStore
 * @Description 加密存储的SharedPreferences
 * 
 */
public final class PrefsStore {

	private String prefsName;

	public PrefsStore(String name) {
		// A name made only of digits is replaced by the fixed name SPUtil before encoding.
		if (TextUtils.isDigitsOnly(name)) {
			name = "SPUtil";
		}
		this.prefsName = ByteEncoder.encode(name);
	}

	public final void put(Context context, String key, String value) {
		try {
			if (context == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
				return;
			}
			SharedPreferences preferences = context.getSharedPreferences(
					prefsName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			// 加密
			byte[] data = StringDecoder.stringToBytes(value);
			data = CryptoUtil.encrypt(context, data);
			value = StringDecoder.encodeToText(data);
			editor.putString(key, value);
			if (editor != null) {
				// apply writes asynchronously and exists from API 9; older devices fall back to
				// the blocking commit.
				if (Build.VERSION.SDK_INT >= 9) {
					editor.apply();
				} else {
					editor.commit();
				}
			}
		} catch (Throwable e) {
		}
	}

	public final void putBoolean(Context context, String key, boolean value) {
		put(context, key, Boolean.toString(value));
	}

	public final boolean getBoolean(Context context, String key) {
		String value = getString2(context, key);
		boolean tmp;
		try {
			// Only the text true, in any letter case, parses as true, so an unreadable value,
			// which arrives as an empty string, reads as false.
			tmp = Boolean.parseBoolean(value);
		} catch (Throwable t) {
			tmp = true;
		}
		return tmp;
	}

	public final String getString2(Context context, String key) {
		if (context == null) {
			return "";
		}
		String value = "";
		try {
			SharedPreferences preferences = context.getSharedPreferences(
					prefsName, Context.MODE_PRIVATE);
			String stored = preferences.getString(key, "");
			byte[] data = StringDecoder.decodeText(stored);
			data = CryptoUtil.decrypt(context, data);
			value = StringDecoder.bytesToString(data);
		} catch (Throwable e) {
		}
		return value;
	}
}
