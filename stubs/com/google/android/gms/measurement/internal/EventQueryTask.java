// Stand-in for the query of the readable measurement service for an app's user attributes by name and origin: asks the host's store.
package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.concurrent.Callable;

final class EventQueryTask implements Callable<List<ParameterEntry>> {
    private final MeasurementServiceImpl owner;
    private final AppInfo appInfo;
    private final String name;
    private final String origin;

    EventQueryTask(MeasurementServiceImpl owner, AppInfo appInfo, String name, String origin) {
        this.owner = owner;
        this.appInfo = appInfo;
        this.name = name;
        this.origin = origin;
    }

    @Override
    public List<ParameterEntry> call() {
        this.owner.measurementHost.ensureInitialized();
        return this.owner.measurementHost.getMeasurementService().queryAppUserAttributes(this.appInfo.packageName, this.name, this.origin);
    }
}
