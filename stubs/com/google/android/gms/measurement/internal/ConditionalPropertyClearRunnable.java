// Stand-in for the task of the readable measurement service for a conditional user property cleared without a value: hands it to the host, which drops it.
package com.google.android.gms.measurement.internal;

class ConditionalPropertyClearRunnable implements Runnable {
    private final MeasurementServiceImpl owner;
    private final ConditionalUserProperty2 property;

    ConditionalPropertyClearRunnable(MeasurementServiceImpl owner, ConditionalUserProperty2 property) {
        this.owner = owner;
        this.property = property;
    }

    @Override
    public void run() {
        this.owner.measurementHost.ensureInitialized();
        this.owner.measurementHost.dropConditionalProperty(this.property);
    }
}
