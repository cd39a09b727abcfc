/*
 * When run, calls Oooooo0 on the service's OooO00o member, then passes the stored zzh to Oooo0OO
 * on it, in that order.
 */
package com.google.android.gms.measurement.internal;

final class oOO00O implements Runnable {

    private final zzh OooO0Oo;
    private final o000Oo0 OooO0o0;

    oOO00O(o000Oo0 measurementService, zzh appInfo) {
        this.OooO0o0 = measurementService;
        this.OooO0Oo = appInfo;
    }

    @Override
    public final void run() {
        this.OooO0o0.OooO00o.Oooooo0();
        this.OooO0o0.OooO00o.Oooo0OO(this.OooO0Oo);
    }
}
