/*
 * Task whose OooO0OO hook calls Oooo0O0 on the held service, built on the shared measurement
 * components.
 */
package com.google.android.gms.measurement.internal;

final class o0O00o00 extends o0OOo000 {
    private final o0oO0Ooo OooO0o0;

    o0O00o00(o0oO0Ooo service, o00O0 measurementComponents) {
        super(measurementComponents);
        this.OooO0o0 = service;
    }

    @Override
    public final void OooO0OO() {
        OooO0o0.Oooo0O0();
    }
}
