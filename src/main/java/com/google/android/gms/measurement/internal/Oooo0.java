/*
 * Supplies the Binder connection details for the measurement service. The constructor hands the
 * superclass the context, looper, both callback objects and the fixed value 93. The overrides give
 * the interface descriptor, the action used to start the service, the integer returned by OooO,
 * and the step that turns a returned IBinder into an IMeasurementService.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.OooO0OO_2;

public final class Oooo0
extends OooO0OO_2 {
    public Oooo0(Context context, Looper looper, OooO0OO_2.OooO00o_2 connectionCallbacks, OooO0OO_2.OooO0O0_2 connectionFailedListener) {
        super(context, looper, 93, connectionCallbacks, connectionFailedListener, null);
    }

    @Override
    public final IInterface OooO0oO(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder in the same process yields its IMeasurementService directly; any other result
        // makes the binder get wrapped in OooOOO0.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (iInterface instanceof IMeasurementService) {
            return (IMeasurementService)iInterface;
        }
        return new OooOOO0(binder);
    }

    @Override
    public final int OooO() {
        return 12451000;
    }

    @Override
    protected final String OooO0o() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    protected final String OooOOO0() {
        return "com.google.android.gms.measurement.START";
    }

}
