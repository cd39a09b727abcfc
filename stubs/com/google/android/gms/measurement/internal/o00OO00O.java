// Stand-in for the task that fetches user properties for o00O0O0 through the service client (o00OOO0O) into the reference the caller waits on.
package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

final class o00OO00O implements Runnable {
    private final o00O0O0 owner;
    private final AtomicReference<List<zzfh>> reference;
    private final String appId;
    private final String origin;
    private final String namePrefix;
    private final boolean includeInternal;

    o00OO00O(o00O0O0 owner, AtomicReference<List<zzfh>> reference, String appId, String origin, String namePrefix,
             boolean includeInternal) {
        this.owner = owner;
        this.reference = reference;
        this.appId = appId;
        this.origin = origin;
        this.namePrefix = namePrefix;
        this.includeInternal = includeInternal;
    }
    @Override
    public void run() {
        owner.OooO00o.OooOo0O().Oooo0o0(reference, appId, origin, namePrefix, includeInternal);
    }
}
