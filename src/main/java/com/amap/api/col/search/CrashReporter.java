/*
 * Abstract crash-reporting base whose static report method hands a throwable, with type 1, to
 * whatever subclass object sits in the shared static instance field; while that field is null,
 * reports are dropped.
 */
package com.amap.api.col.search;

import android.content.Context;

public abstract class CrashReporter {
    protected static CrashReporter instance;
    protected Thread.UncaughtExceptionHandler exceptionHandler;
    protected boolean enabled = true;

    public CrashReporter() {
    }

    public static void report(Throwable throwable, String source, String message) {
        // Reading the static field once into a local makes the null check and the call use the
        // same object, even if the field is reassigned in between.
        CrashReporter instance = CrashReporter.instance;
        if (instance != null) {
            instance.handleException(throwable, 1, source, message);
        }
    }

    protected abstract void start();

    protected abstract void initialize(Context context, SdkConfig sdkConfig, boolean isEnabled);

    protected abstract void submit(final SdkConfig sdkConfig, final String source, final String message);

    protected abstract void handleException(final Throwable throwable, final int type, final String sdkName, final String message);
}
