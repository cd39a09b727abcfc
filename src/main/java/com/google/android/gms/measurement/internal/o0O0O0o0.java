/*
 * Delayed task owned by the upload scheduler. When it fires, it cancels the scheduler's other
 * pending schedules through OooOo0, logs, and then starts the upload through the component's
 * Ooooo00.
 */
package com.google.android.gms.measurement.internal;

final class o0O0O0o0 extends o0OOo000 {
    private final o0O0O0Oo OooO0o;
    private final oo0OOoo OooO0o0;

    o0O0O0o0(o0O0O0Oo scheduler, o00O0 components,
            oo0OOoo component) {
        super(components);
        OooO0o = scheduler;
        OooO0o0 = component;
    }

    @Override
    public final void OooO0OO() {
        OooO0o.OooOo0();
        OooO0o.OooO0O0().Oooo0o().OooO00o("Starting upload from DelayedRunnable");
        OooO0o0.Ooooo00();
    }
}
