/*
 * Callable behind MeasurementServiceImpl.exportEventBatch, which submits it as urgent work. It
 * initializes the host and returns the bytes that exportEventBatchInternal produces for the event
 * and appId. The caller replaces a null result with an empty array.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;

final class LogAndBundleCallable implements Callable<byte[]>
{
    private final MeasurementServiceImpl owner;
    private final EventParcel2 event;
    private final String appId;
    
    LogAndBundleCallable(final MeasurementServiceImpl owner, final EventParcel2 event, final String appId) {
        this.owner = owner;
        this.event = event;
        this.appId = appId;
    }
    
    @Override
    public final byte[] call() {
        this.owner.measurementHost.ensureInitialized();
        return this.owner.measurementHost.exportEventBatchInternal(this.event, this.appId);
    }
}
