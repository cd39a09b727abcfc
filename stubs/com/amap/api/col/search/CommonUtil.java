// Stand-in for AMap's internal search helpers (no registry serves them): an empty-string check and error logging to the log.
package com.amap.api.col.search;

import android.util.Log;

public final class CommonUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static void logException(Throwable error, String className, String methodName) {
        Log.e(className, methodName, error);
    }

    public static void printException(Throwable error, String className, String methodName) {
        Log.w(className, methodName, error);
    }
}
