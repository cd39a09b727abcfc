// Stand-in for AMap's internal string and byte helpers (no registry serves them): UTF-8, Base64, hex, length prefixes,
// dates, query strings and the AES key and IV of its auth request. The SDK's hidden strings are left undecoded.
package com.amap.api.col.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class StringDecoder {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** The SDK's hidden strings (a junk character, then Base64) are not decoded here: each stays as it is. */
    public static String decode(String encoded) {
        return encoded;
    }

    public static String decodeString(String encoded) {
        return decode(encoded);
    }

    public static byte[] decodeBytes(String encoded) {
        return stringToBytes(encoded);
    }

    public static String bytesToString(byte[] data) {
        return data == null ? null : new String(data, UTF8);
    }

    public static String decodeToString(byte[] data) {
        return bytesToString(data);
    }

    /** Base64 text bytes back to the bytes they stand for. */
    public static byte[] convertBytes(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    public static byte[] stringToBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(UTF8);
    }

    public static byte[] toBytes(String text) {
        return stringToBytes(text);
    }

    public static byte[] getBytes(String text) {
        return stringToBytes(text);
    }

    /** Base64 of the bytes, as bytes. */
    public static byte[] encodeBytes(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static String encodeToText(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decodeText(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    /** Two bytes, big-endian. */
    public static byte[] toShortBytes(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /** Two bytes, big-endian. */
    public static byte[] lengthBytes(int value) {
        return toShortBytes(value);
    }

    /** The text's UTF-8 bytes after a one-byte length. */
    public static void writeString(ByteArrayOutputStream out, String text) {
        byte[] bytes = stringToBytes(text);
        int length = Math.min(bytes.length, 255);
        out.write(length);
        out.write(bytes, 0, length);
    }

    public static String toHex(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            builder.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return builder.toString();
    }

    public static String toHexUpper(byte[] data) {
        return toHex(data).toUpperCase(Locale.US);
    }

    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String formatDate(long time, String pattern) {
        return formatTime(time, pattern);
    }

    public static boolean hasKey(JSONObject json, String key) {
        return json != null && json.has(key);
    }

    public static String getAbiType(Context context) {
        return Build.CPU_ABI;
    }

    /** key=value pairs joined by '&', in key order. */
    public static String buildQuery(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }

    /** The query, AES-encrypted with the auth key and IV. */
    public static byte[] encryptToBytes(String query) {
        return Base64Util.encrypt(getKey(), stringToBytes(query), getIv());
    }

    private static byte[] getKey() {
        return stringToBytes("amapauthkey12345");
    }

    public static byte[] getIv() {
        return new byte[16];
    }

    /** Keeps the server's ids and answer in the app's preferences. */
    public static void saveIds(Context context, String csid, String gsid, JSONObject json) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("amap_auth", Context.MODE_PRIVATE).edit();
        editor.putString("csid", csid);
        editor.putString("gsid", gsid);
        editor.putString("result", json == null ? "" : json.toString());
        editor.apply();
    }
}
