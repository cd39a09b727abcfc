/*
 * Runnable that passes the boolean captured at construction to ooOO on the owner's OooO00o.
 */
package com.google.android.gms.measurement.internal;

final class o0OO00O implements Runnable {
    private final o0Oo0oo OooO0o0;
    private final boolean OooO0Oo;

    o0OO00O(o0Oo0oo owner, boolean enabled) {
        this.OooO0o0 = owner;
        this.OooO0Oo = enabled;
    }

    @Override
    public final void run() {
        OooO0o0.OooO00o.ooOO(OooO0Oo);
    }
}
