/*
 * Holds a service and a tag, both fixed at construction, and on each uncaught throwable passes the
 * tag and the throwable to a log channel reached through that service.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.o0OoOo0;

// Reports exceptions that escape a worker thread to the error log.
final class o0000O implements Thread.UncaughtExceptionHandler {
    private final o000OO OooO0O0;
    private final String OooO00o;

    public o0000O(o000OO service, String tag) {
        this.OooO0O0 = service;
        o0OoOo0.OooO(tag);
        this.OooO00o = tag;
    }

    /**
     * Synchronized, so throwables from several threads that share this handler are logged one at a
     * time.
     */
    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        OooO0O0.OooO0O0().OooOooo().OooO0Oo(OooO00o, throwable);
    }
}
