// Stand-in for the task of the readable measurement service for a conditional user property cleared: the same as ConditionalPropertyClearRunnable (hands it to the host, which drops it), under the name its caller spells.
package com.google.android.gms.measurement.internal;

final class ConditionalPropertyClearTask extends ConditionalPropertyClearRunnable {
    ConditionalPropertyClearTask(MeasurementServiceImpl owner, ConditionalUserProperty2 property) {
        super(owner, property);
    }
}
