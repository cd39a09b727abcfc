package com.google.android.gms.measurement.internal;

/**
 * Passes the stored timestamp to the tracker when run.
 */
final class o0O0O0O implements Runnable {
    private final o0oO0Ooo OooO0o0;
    /**
     * The time is fixed at construction, so the tracker gets the value from creation time, not
     * from when this runs.
     */
    private final long OooO0Oo;

    o0O0O0O(o0oO0Ooo service, long timestamp) {
        this.OooO0o0 = service;
        this.OooO0Oo = timestamp;
    }

    @Override
    public final void run() {
        OooO0o0.OooOooO(OooO0Oo);
    }

}
