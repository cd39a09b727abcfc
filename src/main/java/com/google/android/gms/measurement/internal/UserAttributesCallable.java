/*
 * Callable behind MeasurementServiceImpl.queryUserAttributes. On the scheduler thread, it
 * initializes the host and queries user attributes by appId, event name and origin. The caller
 * casts the raw result to a ParameterEntry list and filters out reserved keys.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;

final class UserAttributesCallable implements Callable {
    private final String origin;
    private final MeasurementServiceImpl owner;
    private final String eventName;
    private final String appId;

    UserAttributesCallable(final MeasurementServiceImpl owner, final String appId, final String eventName, final String origin) {
        this.owner = owner;
        this.appId = appId;
        this.eventName = eventName;
        this.origin = origin;
    }

    @Override
    public final Object call() {
        this.owner.measurementHost.ensureInitialized();
        return this.owner.measurementHost.getMeasurementService().queryAppUserAttributes(this.appId, this.eventName, this.origin);
    }
}
