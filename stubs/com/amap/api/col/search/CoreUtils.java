// Stand-in for AMap's internal core helpers (no registry serves them): error logging and one shared background executor.
package com.amap.api.col.search;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CoreUtils {
    private static ExecutorService executor;

    public static void logError(Throwable error, String className, String methodName) {
        Log.e(className, methodName, error);
    }

    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }
}
