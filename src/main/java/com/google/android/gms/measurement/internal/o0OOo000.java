/*
 * Runs a Runnable once after a delay on a main-looper Handler that is created lazily and shared by
 * every instance. The field OooO0OO holds the time captured when a run was scheduled and is zero
 * when none is pending. Subclasses supply the abstract method OooO0OO().
 */
package com.google.android.gms.measurement.internal;

import android.os.Handler;

abstract class o0OOo000 {
    private final o00O0 OooO00o;
    private final Runnable OooO0O0;
    volatile long OooO0OO;
    private static volatile Handler OooO0Oo;

    o0OOo000(o00O0 components) {
        com.google.android.gms.common.internal.o0OoOo0.OooO(components);
        OooO00o = components;
        OooO0O0 = new o0o0000(this, components);
    }

    private final Handler OooO0O0() {
        Handler handler;
        if (OooO0Oo != null) {
            return OooO0Oo;
        }
        synchronized (o0OOo000.class) {
            if (OooO0Oo == null) {
                OooO0Oo = new com.google.android.gms.internal.base.LooperHandler(OooO00o.getContext().getMainLooper());
            }
            handler = OooO0Oo;
        }
        return handler;
    }

    final void OooO00o() {
        OooO0OO = 0;
        OooO0O0().removeCallbacks(OooO0O0);
    }

    /**
     * Always cancels any earlier post first, so a negative delay acts as a plain cancel.
     */
    public final void OooO0o(long delay) {
        OooO00o();
        if (delay >= 0) {
            OooO0OO = OooO00o.OooO0o0().OooO0O0();
            // postDelayed returns false when the looper is exiting; the recorded time stays set in
            // that case.
            if (!OooO0O0().postDelayed(OooO0O0, delay)) {
                OooO00o.OooO0O0().OooOooo().OooO0Oo("Failed to schedule delayed post. time", Long.valueOf(delay));
            }
        }
    }

    public final boolean OooO0o0() {
        return OooO0OO != 0;
    }

    public abstract void OooO0OO();


}
