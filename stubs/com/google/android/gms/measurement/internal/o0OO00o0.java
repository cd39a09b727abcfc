// Stand-in for the kept metadata of an app in the measurement store: its id and app instance id.
package com.google.android.gms.measurement.internal;

final class o0OO00o0 {
    private final String appId;
    private final String appInstanceId;

    o0OO00o0(String appId, String appInstanceId) {
        this.appId = appId;
        this.appInstanceId = appInstanceId;
    }

    String OooO00o() {
        return appInstanceId;
    }
}
