// Stand-in for the task that keeps, on the worker, whether measurement is enabled (o00O0O0), in the preferences.
package com.google.android.gms.measurement.internal;

final class o00OO0O0 implements Runnable {
    private final o00O0O0 owner;
    private final boolean enabled;

    o00OO0O0(o00O0O0 owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }
    @Override
    public void run() {
        owner.OooOO0o().OooOo00(enabled);
    }
}
