/*
 * Builds the component name of the measurement service class within the manager's own context and
 * passes it to the manager's OooOooO.
 */
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.content.Context;

/**
 * Passes the component name of the measurement service to the manager.
 */
final class o0O000o0 implements Runnable {
    private final o0O000 OooO0Oo;

    o0O000o0(o0O000 connection) {
        this.OooO0Oo = connection;
    }

    @Override
    public final void run() {
        o00OOO0O appMeasurement = OooO0Oo.OooO0OO;
        Context context = OooO0Oo.OooO0OO.getContext();
        OooO0Oo.OooO0OO.OooO00o();
        // The component pairs the context's package with the fixed service class name.
        ComponentName runningService = new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService");
        appMeasurement.OooOooO(runningService);
    }
}
