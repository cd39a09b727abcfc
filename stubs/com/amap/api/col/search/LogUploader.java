// Stand-in for AMap's internal log store and uploader (no registry serves it): keeps the crash, error and custom logs it is
// given; with no log server to send them to, the upload calls leave them kept.
package com.amap.api.col.search;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class LogUploader {
    private static final List<String> logs = new ArrayList<String>();

    public static synchronized void saveThrowable(Context context, Throwable throwable, int type, String source, String message) {
        logs.add(type + "|" + source + "|" + message + "|" + Log.getStackTraceString(throwable));
    }

    public static synchronized void saveLog(SdkConfig config, Context context, String details, String name) {
        logs.add(name + "|" + details);
    }

    public static synchronized List<String> getLogs() {
        return new ArrayList<String>(logs);
    }

    public static void uploadPending(Context context) {
    }

    public static void uploadCrashLogs(Context context) {
    }

    public static void uploadErrorLogs(Context context) {
    }

    public static void uploadAnrLogs(Context context) {
    }
}
