package com.google.android.gms.measurement.internal;

/**
 * Runs the given callback on the target, wrapped between its two bracketing calls.
 */
final class o0O00OO implements Runnable {
    private final oo0OOoo OooO0Oo;
    private final Runnable OooO0o0;

    /**
     * The measurement service argument is not stored.
     */
    o0O00OO(o0OoO00O measurementService, oo0OOoo task, Runnable afterTask) {
        this.OooO0Oo = task;
        this.OooO0o0 = afterTask;
    }

    @Override
    public final void run() {
        // The callback runs between these two calls; moving it would take it outside the bracket.
        OooO0Oo.Oooooo0();
        OooO0Oo.Oooo0oO(OooO0o0);
        OooO0Oo.Ooooo00();
    }
}
