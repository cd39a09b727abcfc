// Stand-in for AMap's internal config codec (no registry serves it): Base64 of UTF-8 text and back.
package com.amap.api.col.search;

import android.util.Base64;

public final class CodecUtil {
    public static String encode(String text) {
        return text == null ? null : Base64.encodeToString(StringDecoder.stringToBytes(text), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        return text == null ? null : StringDecoder.bytesToString(Base64.decode(text, Base64.NO_WRAP));
    }
}
