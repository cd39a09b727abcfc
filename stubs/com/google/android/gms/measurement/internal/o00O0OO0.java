// Stand-in for the task that logs an event of o00O0O0 on the worker.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

final class o00O0OO0 implements Runnable {
    private final o00O0O0 owner;
    private final String origin;
    private final String name;
    private final long timestamp;
    private final Bundle params;
    private final boolean allowInterception;
    private final boolean transformParams;
    private final boolean validatePublicName;
    private final String appId;

    o00O0OO0(o00O0O0 owner, String origin, String name, long timestamp, Bundle params, boolean allowInterception,
             boolean transformParams, boolean validatePublicName, String appId) {
        this.owner = owner;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
        this.allowInterception = allowInterception;
        this.transformParams = transformParams;
        this.validatePublicName = validatePublicName;
        this.appId = appId;
    }
    @Override
    public void run() {
        owner.OoooO(origin, name, timestamp, params, allowInterception, transformParams, validatePublicName, appId);
    }
}
