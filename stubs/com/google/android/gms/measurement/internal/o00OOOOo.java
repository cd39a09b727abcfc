// Stand-in for the task that tells the bound measurement service (o00OOO0O) the app is active.
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

final class o00OOOOo implements Runnable {
    private final o00OOO0O owner;
    private final zzh appInfo;

    o00OOOOo(o00OOO0O owner, zzh appInfo) {
        this.owner = owner;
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
            service.OooOoo0(appInfo);
        } catch (RemoteException e) {
            owner.OooO0O0().OooOooo().OooO0Oo("Failed to call the service", e);
        }
    }
}
