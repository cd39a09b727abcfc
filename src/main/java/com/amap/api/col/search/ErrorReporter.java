/*
 * Turns a throwable into its full stack-trace text, but only while ConfigHolder.enabled is true.
 * Any failure whose cause chain holds an UnknownHostException is skipped.
 */
package com.amap.api.col.search;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public final class ErrorReporter {
    private static volatile ErrorCallback errorCallback;

    public static void logError(Throwable throwable) {
        if (!ConfigHolder.enabled) {
            return;
        }
        Throwable cause = throwable;
        // Walks the whole cause chain, so a host lookup failure wrapped at any depth is still
        // skipped.
        while (cause != null) {
            if (cause instanceof UnknownHostException) {
                return;
            }
            cause = cause.getCause();
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        String stackDetails = stringWriter.toString();
        ErrorCallback callback = errorCallback;
    }
}
