/*
 * Captures an owner, name, origin, value and timestamp, and replays them into owner.OoooOOO when
 * run.
 */
package com.google.android.gms.measurement.internal;

final class oo0o0O0 implements Runnable {
    private final o00O0O0 OooO0oo;
    private final String OooO0Oo;
    private final String OooO0o0;
    private final Object OooO0o;
    private final long OooO0oO;

    oo0o0O0(o00O0O0 owner, String name, String origin, Object value, long timestamp) {
        this.OooO0oo = owner;
        this.OooO0Oo = name;
        this.OooO0o0 = origin;
        this.OooO0o = value;
        this.OooO0oO = timestamp;
    }

    @Override
    public final void run() {
        // Arguments go through unchanged and in constructor order, and nothing is checked first.
        this.OooO0oo.OoooOOO(OooO0Oo, OooO0o0, OooO0o, OooO0oO);
    }
}
