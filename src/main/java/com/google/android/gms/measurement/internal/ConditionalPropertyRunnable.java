/*
 * Runnable that holds one conditional user property. When run, it hands that property to the
 * owning AppMeasurementManager's clearConditionalUserPropertyInternal, so the clear happens on
 * whichever thread runs the task.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.measurement.AppMeasurement;

final class ConditionalPropertyRunnable implements Runnable
{
    private final AppMeasurementManager owner;
    private final AppMeasurement.ConditionalUserProperty property;
    
    ConditionalPropertyRunnable(final AppMeasurementManager owner, final AppMeasurement.ConditionalUserProperty property) {
        this.owner = owner;
        this.property = property;
    }
    
    @Override
    public final void run() {
        this.owner.clearConditionalUserPropertyInternal(this.property);
    }
}
