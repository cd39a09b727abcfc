// Stand-in for a Play services internal (no registry serves it under this name): the connection tracker
// that the service supervisor binds and unbinds through; it passes the calls to the Context.
package com.google.android.gms.common.stats;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class OooO00o_2 {

    public boolean OooO0Oo(Context context, String tag, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }

    /**
     * An unregistered connection throws here, unlike Play services, which ignores a failed unbind.
     */
    public void OooO0OO(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
