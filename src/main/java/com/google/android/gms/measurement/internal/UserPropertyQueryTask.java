/*
 * Runnable that asks the host's user property lookup to resolve a property by app id, origin and
 * name, handing it the caller's AtomicReference.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

final class UserPropertyQueryTask implements Runnable {
    private final String appId;
    private final String origin;
    /**
     * The caller keeps this same reference, so whatever the lookup sets in it the caller can read.
     */
    private final AtomicReference owner;
    private final String propertyName;
    private final AppMeasurementManager mgr;

    UserPropertyQueryTask(AppMeasurementManager mgr, AtomicReference owner, String appId, String namespace, String propertyName) {
        this.mgr = mgr;
        this.owner = owner;
        this.appId = appId;
        // The constructor's namespace argument is kept as origin.
        this.origin = namespace;
        this.propertyName = propertyName;
    }

    @Override
    public final void run() {
        this.mgr.host.getUserPropertyLookup().lookupName(this.owner, this.appId, this.origin, this.propertyName);
    }
}
