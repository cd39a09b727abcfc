/*
 * Runnable that MeasurementServiceImpl.setUserAttribute posts when the attribute's value is null.
 * It initializes the host and then calls setUserAttributeInternal with the attribute and the app
 * info.
 */
package com.google.android.gms.measurement.internal;

final class UserAttributeSetRunnable implements Runnable {
    private final UserAttributeParcel attribute;
    private final MeasurementServiceImpl owner;
    private final AppInfo appInfo;

    UserAttributeSetRunnable(final MeasurementServiceImpl owner, final UserAttributeParcel attribute, final AppInfo appInfo) {
        this.owner = owner;
        this.attribute = attribute;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        this.owner.measurementHost.ensureInitialized();
        this.owner.measurementHost.setUserAttributeInternal(this.attribute, this.appInfo);
    }
}
