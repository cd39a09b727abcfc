// Stand-in for the query of the readable measurement service for conditional user properties: asks the host's store.
package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.concurrent.Callable;

final class ValueLookupTask implements Callable<List<ConditionalUserProperty2>> {
    private final MeasurementServiceImpl owner;
    private final String appId;
    private final String origin;
    private final String name;

    ValueLookupTask(MeasurementServiceImpl owner, String appId, String origin, String name) {
        this.owner = owner;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public List<ConditionalUserProperty2> call() {
        this.owner.measurementHost.ensureInitialized();
        return this.owner.measurementHost.getMeasurementService().getConditionalUserProperties(this.appId, this.origin, this.name);
    }
}
