package com.google.android.gms.measurement.internal;

/**
 * A {@link Runnable} that hands a newly bound {@link OooOO0} service to the manager unless it is
 * already connected.
 */
final class o0O000O implements Runnable {
    private final o0O000 OooO0o0;
    private final IMeasurementService OooO0Oo;

    o0O000O(o0O000 connection, IMeasurementService serviceClient) {
        this.OooO0o0 = connection;
        this.OooO0Oo = serviceClient;
    }

    @Override
    public final void run() {
        synchronized (OooO0o0) {
            // The flag is reset to false under the lock before the check, even if the service is
            // not handed over.
            o0O000.access$3300(OooO0o0, false);
            // The hand-off is skipped when a connection already exists, so the current service is
            // kept.
            if (!OooO0o0.OooO0OO.OooOoo()) {
                OooO0o0.OooO0OO.OooO0O0().Oooo0o().OooO00o("Connected to service");
                OooO0o0.OooO0OO.Oooo00O(OooO0Oo);
            }
        }
    }
}
