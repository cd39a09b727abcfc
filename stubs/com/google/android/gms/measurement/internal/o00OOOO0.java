// Stand-in for the task that asks the bound measurement service (o00OOO0O) for the app instance id and puts it into the reference the caller waits on.
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

final class o00OOOO0 implements Runnable {
    private final o00OOO0O owner;
    private final AtomicReference<String> reference;
    private final zzh appInfo;

    o00OOOO0(o00OOO0O owner, AtomicReference<String> reference, zzh appInfo) {
        this.owner = owner;
        this.reference = reference;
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
                reference.set(service.OooOO0O(appInfo));
                reference.notifyAll();
            }
        } catch (RemoteException e) {
            owner.OooO0O0().OooOooo().OooO0Oo("Failed to call the service", e);
        }
    }
}
