/*
 * Reads the owner's service reference when run, not when built, and logs and drops the work if it
 * is null. With the direct flag set, it hands off to the owner's Oooo00o and passes null in place
 * of the property when clearValue is true. Otherwise it calls the service itself. Each path that
 * reaches a service ends with the owner's OoooO0.
 */
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;
import android.text.TextUtils;

/**
 * Sends a conditional user property to the measurement service.
 */

final class o0O0o implements Runnable {
    private final o00OOO0O OooO;
    private final boolean OooO0Oo;
    private final boolean OooO0o0;
    private final zzl OooO0o;
    private final zzh OooO0oO;
    private final zzl OooO0oo;

    o0O0o(o00OOO0O owner, boolean directSend,
            boolean clearValue, zzl property, zzh propertyMetadata,
            zzl propertyInfo) {
        this.OooO = owner;
        this.OooO0Oo = directSend;
        this.OooO0o0 = clearValue;
        this.OooO0o = property;
        this.OooO0oO = propertyMetadata;
        this.OooO0oo = propertyInfo;
    }

    @Override
    public final void run() {
        IMeasurementService service = OooO.OooO0Oo;
        if (service == null) {
            OooO.OooO0O0().OooOooo().OooO00o(
                    "Discarding data. Failed to send conditional user property to service");
            return;
        }

        if (OooO0Oo) {
            OooO.Oooo00o(
                    service, OooO0o0 ? (zzl) null : OooO0o,
                    OooO0oO);
        } else {
            try {
                // TextUtils.isEmpty is true for both null and "". In that case the property and
                // its metadata go through OooOo0o; otherwise only the property goes through
                // OooooOO.
                if (TextUtils.isEmpty(OooO0oo.OooO0Oo)) {
                    service.OooOo0o(OooO0o, OooO0oO);
                } else {
                    service.OooooOO(OooO0o);
                }
            } catch (RemoteException remoteException) {
                OooO.OooO0O0().OooOooo().OooO0Oo(
                        "Failed to send conditional user property to the service",
                        remoteException);
            }
        }
        OooO.OoooO0();
    }
}
