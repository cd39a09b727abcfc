// Stand-in for the task that tells the bound measurement service (o00OOO0O) the current screen.
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

final class o00Oo00 implements Runnable {
    private final o00OOO0O owner;
    private final oo0O screen;

    o00Oo00(o00OOO0O owner, oo0O screen) {
        this.owner = owner;
        this.screen = screen;
    }
    @Override
    public void run() {
        IMeasurementService service = owner.OooO0Oo;
        if (service == null) {
            owner.OooO0O0().OooOooo().OooO00o("Service not connected");
            return;
        }
        try {
            if (screen == null) {
                service.OooOooo(0L, null, null, owner.getContext().getPackageName());
            } else {
                service.OooOooo(screen.OooO0OO, screen.OooO00o, screen.OooO0O0, owner.getContext().getPackageName());
            }
        } catch (RemoteException e) {
            owner.OooO0O0().OooOooo().OooO0Oo("Failed to call the service", e);
        }
    }
}
