/*
 * A task that takes the reporter from the referrer manager and asks it to report for the holder
 * context's package name, after first calling OooOOo on the reporter's holder.
 */
package com.google.android.gms.measurement.internal;

// Asks the install referrer reporter, if present, to report for this package.
final class o0000O00 implements Runnable {
    private final o000O000 OooO0Oo;
    private final o000oOoO OooO0o0;

    o0000O00(o0000 component, o000O000 referrerManager, o000oOoO logger) {
        this.OooO0Oo = referrerManager;
        this.OooO0o0 = logger;
    }

    @Override
    public final void run() {
        // The early return after logging keeps the reporter from being used when the manager has
        // none.
        if (OooO0Oo.Oooo00O() == null) {
            OooO0o0.OooOooo().OooO00o("Install Referrer Reporter is null");
            return;
        }

        o00000O reporter = OooO0Oo.Oooo00O();

        reporter.OooO00o.OooOOo();
        reporter.OooO0O0(reporter.OooO00o.getContext().getPackageName());
    }
}
