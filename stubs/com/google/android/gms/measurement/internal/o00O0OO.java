// Stand-in for the task that records, on the worker, that a user property was unset (o00O0O0): the measurement switch kept in the preferences is cleared.
package com.google.android.gms.measurement.internal;

final class o00O0OO implements Runnable {
    private final o00O0O0 owner;

    o00O0OO(o00O0O0 owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.OooOO0o().OooOo00(true);
    }
}
