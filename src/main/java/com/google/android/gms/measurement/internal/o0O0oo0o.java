/*
 * Tracks a start time read from the injected clock. OooO0O0 records the clock's value and OooO00o
 * resets it to zero. OooO0OO is true when nothing is recorded or at least 3600000 ms have passed:
 * recorded at 1000 with the clock at 3601000 gives true, at 3600999 false.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.o0OoOo0;

final class o0O0oo0o {
    private long OooO0O0;
    private final com.google.android.gms.common.util.OooO OooO00o;

    public o0O0oo0o(com.google.android.gms.common.util.OooO clock) {
        o0OoOo0.OooO(clock);
        this.OooO00o = clock;
    }

    public final void OooO00o() {
        OooO0O0 = 0L;
    }

    public final void OooO0O0() {
        OooO0O0 = OooO00o.OooO00o();
    }

    public final boolean OooO0OO(long uploadFrequency) {
        if (OooO0O0 == 0) {
            return true;
        } else if (OooO00o.OooO00o() - OooO0O0 >=
                3600000L) { // one hour
            return true;
        } else {
            return false;
        }
    }
}
