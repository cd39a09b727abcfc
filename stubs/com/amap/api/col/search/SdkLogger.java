// Stand-in for AMap's internal SDK logger (no registry serves it): writes errors to the log.
package com.amap.api.col.search;

import android.util.Log;

public final class SdkLogger {
    public static void logError(Throwable error, String className, String methodName) {
        Log.e(className, methodName, error);
    }
}
