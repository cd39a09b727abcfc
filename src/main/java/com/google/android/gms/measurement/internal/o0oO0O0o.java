/*
 * Carries a timestamp so that a later run can pass it to o0oO0Ooo.Oooo000, the method that logs an
 * activity pause.
 */
package com.google.android.gms.measurement.internal;

final class o0oO0O0o implements Runnable {
    private final o0oO0Ooo OooO0o0;
    private final long OooO0Oo;

    o0oO0O0o(o0oO0Ooo tracker, long timestamp) {
        this.OooO0o0 = tracker;
        this.OooO0Oo = timestamp;
    }

    @Override
    public final void run() {
        this.OooO0o0.Oooo000(this.OooO0Oo);
    }
}
