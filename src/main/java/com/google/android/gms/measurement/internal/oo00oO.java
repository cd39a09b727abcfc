/*
 * Delivers one event to the measurement service held in the client's OooO0Oo field, or logs and
 * drops it when that field is null. With the synchronous flag set, the work goes through
 * client.Oooo00o. Otherwise the service is called directly, choosing a method by whether an origin
 * is present. After either delivery path, client.OoooO0 runs.
 */
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;
import android.text.TextUtils;

final class oo00oO implements Runnable {
    private final o00OOO0O OooO;
    private final zzh OooO0oO;
    private final zzad OooO0o;
    private final String OooO0oo;
    private final boolean OooO0Oo;
    private final boolean OooO0o0;

    oo00oO(o00OOO0O client, boolean synchronous, boolean nullifyEvent, zzad event, zzh appInfo, String origin) {
        this.OooO = client;
        this.OooO0Oo = synchronous;
        this.OooO0o0 = nullifyEvent;
        this.OooO0o = event;
        this.OooO0oO = appInfo;
        this.OooO0oo = origin;
    }

    @Override
    public final void run() {
        // The service is read once into a local, so the null check and the later calls use the
        // same reference.
        IMeasurementService iMeasurementService = this.OooO.OooO0Oo;
        if (iMeasurementService == null) {
            this.OooO.OooO0O0().OooOooo().OooO00o("Discarding data. Failed to send event to service");
            // This early return also skips the OoooO0 call at the end of run.
            return;
        }
        if (OooO0Oo) {
            zzad event;
            o00OOO0O client = this.OooO;
            // When nullifyEvent was set, Oooo00o gets null instead of the stored event, though
            // appInfo is still passed.
            if (OooO0o0) {
                event = null;
            } else {
                event = this.OooO0o;
            }
            client.Oooo00o(iMeasurementService, event, this.OooO0oO);
        } else {
            try {
                // TextUtils.isEmpty treats null and "" alike, so either one selects OoooOo0 with
                // appInfo. Any other origin selects o000oOoO, which takes the origin plus
                // Oooo0oo() in place of appInfo.
                if (TextUtils.isEmpty(this.OooO0oo)) {
                    iMeasurementService.OoooOo0(this.OooO0o, this.OooO0oO);
                } else {
                    iMeasurementService.o000oOoO(this.OooO0o, this.OooO0oo, this.OooO.OooO0O0().Oooo0oo());
                }
            } catch (RemoteException e) {
                // The RemoteException is logged and not rethrown, so control still reaches OoooO0
                // below.
                this.OooO.OooO0O0().OooOooo().OooO0Oo("Failed to send event to the service", e);
            }
        }
        // Runs after both delivery paths, but not after the discard above.
        this.OooO.OoooO0();
    }
}
