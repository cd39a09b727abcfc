/*
 * Captures a name and a timeout, and passes both to the owner's OooOoOO when run.
 */
package com.google.android.gms.measurement.internal;

final class oo0o0Oo implements Runnable{
    private final OooO00o_2 OooO0o;
    private final String OooO0Oo;
    private final long OooO0o0;

    oo0o0Oo(OooO00o_2 owner, String name, long timeout) {
        this.OooO0o = owner;
        this.OooO0Oo = name;
        this.OooO0o0 = timeout;
    }

    @Override
    public final void run() {
        OooO0o.OooOoOO(OooO0Oo, OooO0o0);
    }
}
