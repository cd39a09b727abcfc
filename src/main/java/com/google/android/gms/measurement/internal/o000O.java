/*
 * A callable that runs Oooooo0 on the service's holder and then returns the result of OoooO,
 * called on the object from OoooOO0 with the metadata's OooO0Oo field and the two strings.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;

final class o000O implements Callable {
    private final o000Oo0 OooO0oO;
    private final zzh OooO0Oo;
    private final String OooO0o0;
    private final String OooO0o;

    o000O(o000Oo0 AppMeasurementServiceImpl, zzh metadata, String name, String score_name) {
        this.OooO0oO = AppMeasurementServiceImpl;
        this.OooO0Oo = metadata;
        this.OooO0o0 = name;
        this.OooO0o = score_name;
    }

    @Override
    public final Object call() {
        o000Oo0 AppMeasurementServiceImpl = this.OooO0oO;
        AppMeasurementServiceImpl.OooO00o.Oooooo0();

        return this.OooO0oO.OooO00o.OoooOO0().OoooO(this.OooO0Oo.OooO0Oo, this.OooO0o0, this.OooO0o);
    }
}
