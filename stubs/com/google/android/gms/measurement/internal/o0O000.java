// Stand-in for the measurement service connection (no registry serves it under this name): binds the app's
// own measurement service when asked and hands the bound service to its owner on the worker; it does not
// reach Play services.
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.stats.ConnectionTracker;

final class o0O000 implements ServiceConnection {
    final o00OOO0O OooO0OO;
    private volatile boolean connecting;
    private volatile boolean remoteAsked;

    o0O000(o00OOO0O owner) {
        this.OooO0OO = owner;
    }

    static void access$3300(o0O000 connection, boolean value) {
        connection.connecting = value;
    }

    /** Binds the app's own measurement service. */
    void OooO0O0(Intent intent) {
        Context context = OooO0OO.getContext();
        synchronized (this) {
            if (connecting) {
                return;
            }
            connecting = ConnectionTracker.getInstance().bindService(context, intent, this, Context.BIND_AUTO_CREATE);
        }
    }

    /** Asks for the Play services measurement service: kept as asked, nothing is bound. */
    void OooO0Oo() {
        remoteAsked = true;
        OooO0OO.OooO0O0().Oooo0o().OooO00o("Remote measurement service not used");
    }

    /** Stops connecting. */
    void OooO0OO() {
        connecting = false;
        remoteAsked = false;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        IMeasurementService service = null;
        if (binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
            service = local instanceof IMeasurementService ? (IMeasurementService) local : new OooOOO0(binder);
        }
        if (service == null) {
            connecting = false;
            return;
        }
        OooO0OO.OooO0Oo().OooOoo0(new o0O000O(this, service));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        OooO0OO.OooO0Oo().OooOoo0(new o0OoOoOo(this, name));
    }
}
