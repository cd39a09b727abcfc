/*
 * Runnable that first runs the event and info through the owner's o0OoOo0. It then calls Oooooo0
 * on the owner's OooO00o, and only after that passes the result and info to its OooOoOO.
 */
package com.google.android.gms.measurement.internal;

final class o0O0ooO implements Runnable {
    private final o000Oo0 OooO0o;
    private final zzad OooO0Oo;
    private final zzh OooO0o0;

    o0O0ooO(o000Oo0 owner, zzad event, zzh info) {
        this.OooO0o = owner;
        this.OooO0Oo = event;
        this.OooO0o0 = info;
    }

    @Override
    public final void run() {
        zzad filteredBundle = OooO0o.o0OoOo0(OooO0Oo, OooO0o0);
        OooO0o.OooO00o.Oooooo0();
        OooO0o.OooO00o.OooOoOO(filteredBundle, OooO0o0);
    }
}
