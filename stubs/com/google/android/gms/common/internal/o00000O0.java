// Stand-in for a Play services internal (no registry serves it under this name): the service supervisor.
// It keeps one o00000O connection per service, binds it when its first client comes and unbinds it when
// its last client goes.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

final class o00000O0 extends OooOOO0 {
    final HashMap<OooOOO0.OooO00o_2, o00000O> OooO0o = new HashMap<>();
    final Context OooO0oO;
    final Handler OooO0oo;
    final com.google.android.gms.common.stats.OooO00o_2 OooO;
    final long OooOO0O;

    o00000O0(Context context) {
        this.OooO0oO = context;
        this.OooO0oo = new Handler(Looper.getMainLooper());
        this.OooO = new com.google.android.gms.common.stats.OooO00o_2();
        this.OooOO0O = 5000L;
    }

    @Override
    protected boolean OooO0OO(OooOOO0.OooO00o_2 serviceIdentifier, ServiceConnection serviceConnection, String name) {
        synchronized (this.OooO0o) {
            o00000O connection = this.OooO0o.get(serviceIdentifier);
            if (connection == null) {
                connection = new o00000O(this, serviceIdentifier);
                connection.OooO0o0(serviceConnection, name);
                connection.OooO0oo(name);
                this.OooO0o.put(serviceIdentifier, connection);
            } else if (!connection.OooO0o(serviceConnection)) {
                connection.OooO0o0(serviceConnection, name);
                if (connection.OooO0OO() == 2) {
                    connection.OooO0oo(name);
                }
            }
            return connection.OooO0Oo();
        }
    }

    @Override
    protected void OooO0Oo(OooOOO0.OooO00o_2 serviceIdentifier, ServiceConnection serviceConnection, String name) {
        synchronized (this.OooO0o) {
            o00000O connection = this.OooO0o.get(serviceIdentifier);
            if (connection == null || !connection.OooO0o(serviceConnection)) {
                throw new IllegalStateException("Not bound: " + serviceIdentifier);
            }
            connection.OooO0oO(serviceConnection, name);
            // When the last client leaves, the connection is unbound and dropped at once here, and
            // the handler and the 5000 ms value go unused; Play services' supervisor instead posts
            // a delayed unbind on its handler, so a quick rebind can reuse the connection.
            if (connection.OooOO0()) {
                connection.OooO(name);
                this.OooO0o.remove(serviceIdentifier);
            }
        }
    }
}
