// Stand-in for the readable app measurement front end: hands the events and conditional properties it is given to the host, which keeps them.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.measurement.AppMeasurement;

final class AppMeasurementManager {
    final HttpUploaderDependencies host;
    private final MeasurementContext context;

    AppMeasurementManager(MeasurementContext context, HttpUploaderDependencies host) {
        this.context = context;
        this.host = host;
    }

    void logEvent(String origin, String name, Bundle params) {
        logEventInternal(origin, name, context.getClock().currentTimeMillis(), params, true, false, false, null);
    }

    void logEventInternal(String origin, String name, long timestamp, Bundle params, boolean highPriority,
                          boolean realtime, boolean fromSystem, String appId) {
        host.keepEvent(new EventParcel2(name, new EventParams(params == null ? new Bundle() : params), origin, timestamp));
    }

    void clearConditionalUserPropertyInternal(AppMeasurement.ConditionalUserProperty property) {
        host.dropConditionalProperty(new ConditionalUserProperty2(
                new UserAttributeParcel(new ParameterEntry(property.mName, null)), property.mOrigin));
    }
}
