// Stand-in for the task that fetches conditional user properties for o00O0O0 through the service client (o00OOO0O) into the reference the caller waits on.
package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

final class o00OO000 implements Runnable {
    private final o00O0O0 owner;
    private final AtomicReference<List<zzl>> reference;
    private final String appId;
    private final String origin;
    private final String namePrefix;

    o00OO000(o00O0O0 owner, AtomicReference<List<zzl>> reference, String appId, String origin, String namePrefix) {
        this.owner = owner;
        this.reference = reference;
        this.appId = appId;
        this.origin = origin;
        this.namePrefix = namePrefix;
    }
    @Override
    public void run() {
        owner.OooO00o.OooOo0O().Oooo0OO(reference, appId, origin, namePrefix);
    }
}
