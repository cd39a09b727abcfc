// Stand-in for the task that sets a conditional user property of o00O0O0 on the worker.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.measurement.AppMeasurement;

final class o00O implements Runnable {
    private final o00O0O0 owner;
    private final AppMeasurement.ConditionalUserProperty property;

    o00O(o00O0O0 owner, AppMeasurement.ConditionalUserProperty property) {
        this.owner = owner;
        this.property = property;
    }
    @Override
    public void run() {
        owner.OoooOoo(property);
    }
}
