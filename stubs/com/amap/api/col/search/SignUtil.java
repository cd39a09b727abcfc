// Stand-in for AMap's internal request signing (no registry serves it): a time stamp, an MD5 signature of the key, package
// and time, and the auth parameter block.
package com.amap.api.col.search;

import android.content.Context;

import java.security.MessageDigest;

public final class SignUtil {
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String sign(Context context, String timestamp, String text) {
        String packageName = context != null ? context.getPackageName() : "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            return StringDecoder.toHex(md5.digest(StringDecoder.stringToBytes(packageName + ":" + text + "@" + timestamp)));
        } catch (Exception e) {
            return "";
        }
    }

    /** "package=...&compress=0|1&navi=0|1" as UTF-8. */
    public static byte[] buildAuthParams(Context context, boolean compress, boolean navi) {
        String packageName = context != null ? context.getPackageName() : "";
        return StringDecoder.stringToBytes("package=" + packageName + "&compress=" + (compress ? 1 : 0) + "&navi=" + (navi ? 1 : 0));
    }
}
