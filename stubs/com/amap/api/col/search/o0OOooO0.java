// Stand-in for AMap's internal Base64 helper of the last-fix cache (no registry serves it): text to bytes and back.
package com.amap.api.col.search;

import android.util.Base64;

public final class o0OOooO0 {
    public static byte[] OooO0oO(String text) {
        return text == null ? null : Base64.decode(text, Base64.NO_WRAP);
    }

    public static String OooO0o(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
