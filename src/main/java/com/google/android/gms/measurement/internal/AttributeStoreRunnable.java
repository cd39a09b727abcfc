/*
 * Runnable that MeasurementServiceImpl.setUserAttribute posts when the attribute has a non-null
 * value. When run, it makes sure the host is initialized and then stores the attribute for the
 * given app.
 */
package com.google.android.gms.measurement.internal;

final class AttributeStoreRunnable implements Runnable {
    private final UserAttributeParcel attribute;
    private final MeasurementServiceImpl owner;
    private final AppInfo appInfo;

    AttributeStoreRunnable(final MeasurementServiceImpl owner, final UserAttributeParcel attribute, final AppInfo appInfo) {
        this.owner = owner;
        this.attribute = attribute;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        this.owner.measurementHost.ensureInitialized();
        this.owner.measurementHost.storeUserAttribute(this.attribute, this.appInfo);
    }
}
