/*
 * Captures a ConditionalUserProperty and passes it to the owner's OoooOoo when run.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.measurement.AppMeasurement;

final class oo0oOO0 implements Runnable {
    private final o00O0O0 OooO0o0;
    /**
     * Holds the object passed to the constructor, not a snapshot of its fields at that time.
     */
    private final AppMeasurement.ConditionalUserProperty OooO0Oo;

    oo0oOO0(o00O0O0 owner, AppMeasurement.ConditionalUserProperty conditionalUserProperty) {
        this.OooO0o0 = owner;
        this.OooO0Oo = conditionalUserProperty;
    }

    @Override
    public final void run() {
        this.OooO0o0.OoooOoo(this.OooO0Oo);
    }
}
