// Stand-in for the task that asks the bound measurement service (o00OOO0O) for conditional user properties and puts them into the reference the caller waits on.
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

final class o0 implements Runnable {
    private final o00OOO0O owner;
    private final AtomicReference<List<zzl>> reference;
    private final String appId;
    private final String origin;
    private final String namePrefix;
    private final zzh appInfo;

    o0(o00OOO0O owner, AtomicReference<List<zzl>> reference, String appId, String origin, String namePrefix, zzh appInfo) {
        this.owner = owner;
        this.reference = reference;
        this.appId = appId;
        this.origin = origin;
        this.namePrefix = namePrefix;
        this.appInfo = appInfo;
    }
    @Override
    public void run() {
        IMeasurementService service = owner.OooO0Oo;
        if (service == null) {
            owner.OooO0O0().OooOooo().OooO00o("Service not connected");
            return;
        }
        try {
            synchronized (reference) {
                reference.set(TextUtils.isEmpty(appId) ? service.Ooooo00(origin, namePrefix, appInfo)
                        : service.OooooOo(appId, origin, namePrefix));
                reference.notifyAll();
            }
        } catch (RemoteException e) {
            owner.OooO0O0().OooOooo().OooO0Oo("Failed to call the service", e);
        }
    }
}
