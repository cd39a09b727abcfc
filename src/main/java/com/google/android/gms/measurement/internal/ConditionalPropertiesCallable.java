/*
 * Callable that MeasurementServiceImpl.getConditionalUserProperties submits to the scheduler and
 * then blocks on. It initializes the host, then looks up conditional user properties by the
 * AppInfo package name, the appId and the origin. The caller casts the raw Object result to a
 * list.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;

final class ConditionalPropertiesCallable implements Callable {
    private final String origin;
    private final AppInfo appInfo;
    private final MeasurementServiceImpl owner;
    private final String appId;

    ConditionalPropertiesCallable(final MeasurementServiceImpl owner, final AppInfo appInfo, final String appId, final String origin) {
        this.owner = owner;
        this.appInfo = appInfo;
        this.appId = appId;
        this.origin = origin;
    }

    @Override
    public final Object call() {
        this.owner.measurementHost.ensureInitialized();
        return this.owner.measurementHost.getMeasurementService().getConditionalUserProperties(this.appInfo.packageName, this.appId, this.origin);
    }
}
