// Stand-in for AMap's internal key-file helpers (no registry serves them): UTF-8 both ways, and the context it keeps.
package com.amap.api.col.search;

import android.content.Context;

public final class CommonUtils {
    private static Context context;

    public static synchronized void setContext(Context value) {
        context = value;
    }

    public static synchronized Context getContext() {
        return context;
    }

    public static String bytesToString(byte[] data) {
        return StringDecoder.bytesToString(data);
    }

    public static byte[] stringToBytes(String text) {
        return StringDecoder.stringToBytes(text);
    }
}
