/*
 * Callable that initializes the service's measurement host and then returns the cached app
 * instance id for the request's app id.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;

final class OwnerResultCallable implements Callable {
    private final AppInfo request;
    private final MeasurementServiceImpl owner;

    OwnerResultCallable(MeasurementServiceImpl service, AppInfo info) {
        this.owner = service;
        this.request = info;
    }

    @Override
    public final Object call() {
        // Initialization comes first so getMeasurementService is reached on a ready host.
        this.owner.measurementHost.initialize();
        return this.owner.measurementHost.getMeasurementService().getCachedAppInstanceId(this.request.appId);
    }
}
