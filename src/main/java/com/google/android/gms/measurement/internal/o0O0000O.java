package com.google.android.gms.measurement.internal;

/**
 * A Runnable that sets a user attribute through the connected service; the attribute is passed
 * as null when the flag is set.
 */
final class o0O0000O implements Runnable {
    private final o00OOO0O OooO0oO;
    private final zzh OooO0o;
    private final boolean OooO0Oo;
    private final zzfh OooO0o0;

    o0O0000O(o00OOO0O appMeasurement, boolean clearValue,
            zzfh attributeValue, zzh request) {
        this.OooO0oO = appMeasurement;
        this.OooO0Oo = clearValue;
        this.OooO0o0 = attributeValue;
        this.OooO0o = request;
    }

    @Override
    public final void run() {
        IMeasurementService service = OooO0oO.OooO0Oo;
        // With no connected service the attribute is dropped, not queued; only the log line
        // records it.
        if (service == null) {
            OooO0oO.OooO0O0().OooOooo().OooO00o("Discarding data. Failed to set user attribute");
            return;
        }
        // The stored value is ignored whenever the flag is set.
        OooO0oO.Oooo00o(service, OooO0Oo ? null : OooO0o0, OooO0o);
        // This is reached only when a service was present.
        OooO0oO.OoooO0();
    }

}
