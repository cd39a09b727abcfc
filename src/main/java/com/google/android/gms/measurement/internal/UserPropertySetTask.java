/*
 * Runnable that forwards a request for one origin's user properties to the host's user property
 * lookup, along with the caller's AtomicReference and a flag.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

final class UserPropertySetTask implements Runnable {
    private final String appId;
    private final String origin;
    private final AtomicReference owner;
    private final String propertyName;
    /**
     * Filled from the constructor's global parameter and passed as the last argument of
     * getUserPropertiesForOrigin.
     */
    private final boolean enabled;
    private final AppMeasurementManager mgr;

    UserPropertySetTask(AppMeasurementManager mgr, AtomicReference owner, String appId, String namespace, String propertyName, boolean global) {
        this.mgr = mgr;
        this.owner = owner;
        this.appId = appId;
        // The namespace argument is stored as origin.
        this.origin = namespace;
        this.propertyName = propertyName;
        this.enabled = global;
    }

    @Override
    public final void run() {
        this.mgr.host.getUserPropertyLookup().getUserPropertiesForOrigin(this.owner, this.appId, this.origin, this.propertyName, this.enabled);
    }
}
