// Stand-in for the app-info record of the readable measurement service (no registry serves it under this name): the app's package, Google app id and collection switch.
package com.google.android.gms.measurement.internal;

public final class AppInfo {
    public final String packageName;
    public final String appId;
    public final String gmpAppId;
    public final boolean dataCollectionEnabled;

    public AppInfo(String packageName, String appId, String gmpAppId, boolean dataCollectionEnabled) {
        this.packageName = packageName;
        this.appId = appId;
        this.gmpAppId = gmpAppId;
        this.dataCollectionEnabled = dataCollectionEnabled;
    }
}
