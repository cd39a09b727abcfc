/*
 * Runs background processing of stored logs at most once every 60 seconds. It also reads stored
 * SDK configs, checks whether a stack trace comes from given packages, and keeps string settings
 * in a private SharedPreferences file. processLogs submits a ProcessLogsTask to ErrorReporter2's
 * executor. That task uploads crash, error and ANR logs in that order, then starts the static
 * upload and the async offline config setup. isUncaughtStack rejects any trace that has an
 * uncaughtException frame, and otherwise accepts it if matchesSdkStack finds one frame from a
 * listed package.
 */
package com.amap.api.col.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

public final class LogConfig {
    public static final String DIR_NAME = "/a/";
    static final String KEY_C = "c";
    static final String KEY_D = "d";
    public static final String KEY_E = "e";
    public static final String KEY_F = "f";
    public static final String KEY_K = "k";
    static final String KEY_B = "b";
    /**
     * Starts at zero, so the first processLogs call always passes the 60-second check.
     */
    private static long lastRunTime;

    static class ProcessLogsTask implements Runnable {
        final Context context;

        ProcessLogsTask(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            try {
                LogUploader.uploadCrashLogs(this.context);
                LogUploader.uploadErrorLogs(this.context);
                LogUploader.uploadAnrLogs(this.context);
                StatUploader.scheduleStaticUpload(this.context);
                OfflineMapConfig.initAsync(this.context);
            } catch (RejectedExecutionException e) {
            } catch (Throwable t) {
                ErrorReporter2.reportThrowable(t, "Lg", "proL");
            }
        }
    }

    public static void processLogs(Context context) {
        try {
            // The stamp is set before submitting, so a call 30 s after the last run does nothing
            // and one at 60 s runs. When no executor is available the call still counts against
            // the window.
            if (System.currentTimeMillis() - lastRunTime >= 60000) {
                lastRunTime = System.currentTimeMillis();
                ExecutorService executor = ErrorReporter2.getExecutor();
                if (executor != null && !executor.isShutdown()) {
                    executor.submit(new ProcessLogsTask(context));
                }
            }
        } catch (Throwable t) {
            ErrorReporter2.reportThrowable(t, "Lg", "proL");
        }
    }

    static List<SdkConfig> readLogs(Context context) {
        try {
            // Loads while holding the main Looper's monitor, so it runs one at a time with other
            // code that locks that object. Returns null on any failure, so callers must handle
            // both null and an empty list.
            synchronized (Looper.getMainLooper()) {
                LocalStore store = new LocalStore(context, false);
                List<SdkConfig> logs = store.loadAll();
                return logs;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    static boolean matchesSdkStack(String[] classPkgs, String stack) {
        if (classPkgs != null && stack != null) {
            try {
                for (String pkg : classPkgs) {
                    stack = stack.trim();
                    // A package matches only when followed by a dot: for "com.x", the frame "at
                    // com.x.Foo.bar(Foo.java:10)" matches, but "at com.xy.Foo.bar(Foo.java:10)"
                    // does not.
                    if (stack.startsWith("at ") && stack.contains(pkg + ".") && stack.endsWith(")") && !stack.contains("uncaughtException")) {
                        return true;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return false;
    }

    static boolean isUncaughtStack(String[] classPkgs, String stack) {
        if (classPkgs != null && stack != null) {
            try {
                // Splits on newlines and makes two passes: the first rejects the whole trace on
                // any uncaughtException frame, and the second accepts it on the first matching
                // frame.
                String[] traces = stack.split("\n");
                // any uncaughtException frame rules the trace out
                for (String t : traces) {
                    t = t.trim();
                    if (!TextUtils.isEmpty(t) && t.startsWith("at ") && t.contains("uncaughtException")) {
                        return false;
                    }
                }
                for (String t2 : traces) {
                    if (matchesSdkStack(classPkgs, t2.trim())) {
                        return true;
                    }
                }
            } catch (Throwable t3) {
                t3.printStackTrace();
            }
        }
        return false;
    }

    public static String getFilePath(Context context, String subpath) {
        // Builds files-dir + "/a/" + subpath, so a subpath of "log" resolves to "<files
        // dir>/a/log".
        return context.getFilesDir().getAbsolutePath() + DIR_NAME + subpath;
    }

    public static String getPreference(Context context, String key) {
        // Mode 0 is private to the app. A missing key yields the empty string instead of null.
        return context.getSharedPreferences("AMSKLG_CFG", 0).getString(key, "");
    }

    @TargetApi(9)
    public static void putPreference(Context context, String key, String value) {
        SharedPreferences pref = context.getSharedPreferences("AMSKLG_CFG", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        // apply writes to disk asynchronously, and TargetApi(9) marks it as needing API level 9.
        editor.apply();
    }

    public static void removePreference(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences("AMSKLG_CFG", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(key);
        editor.apply();
    }
}
