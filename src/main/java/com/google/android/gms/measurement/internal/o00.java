/*
 * Defers a lookup as a Callable: call() first invokes Oooooo0() on the owner's OooO00o, then
 * returns OoooOO0().Ooooo00 applied to the three strings in the order given.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;

final class o00
implements Callable {
    private final o000Oo0 OooO0oO;
    private final String OooO0Oo;
    private final String OooO0o0;
    private final String OooO0o;

    o00(o000Oo0 owner, String firstString, String secondString, String thirdString) {
        this.OooO0oO = owner;
        this.OooO0Oo = firstString;
        this.OooO0o0 = secondString;
        this.OooO0o = thirdString;
    }

    @Override
    public final Object call() {
        this.OooO0oO.OooO00o.Oooooo0();
        return this.OooO0oO.OooO00o.OoooOO0().Ooooo00(this.OooO0Oo, this.OooO0o0, this.OooO0o);
    }
}
