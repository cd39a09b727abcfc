/*
 * Client subclass of OooOO0O that forwards its descriptor and name lookups, binder conversion and
 * state-change notification to an OooOOO0 object given at construction. OooooOo exposes that
 * object, and OooO simply calls the base version.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public class o00Oo0<T extends IInterface> extends OooOO0O<T>
{

    private com.google.android.gms.common.api.OooO00o_2.OooOOO0<T> OooOoO0;

    public com.google.android.gms.common.api.OooO00o_2.OooOOO0<T> OooooOo()
    {
        return OooOoO0;
    }

    @Override
    public int OooO()
    {
        return super.OooO();
    }

    @Override
    protected String OooO0o()
    {
        return OooOoO0.OooO0o();
    }

    @Override
    protected T OooO0oO(IBinder ibinder)
    {
        return OooOoO0.OooO0oO(ibinder);
    }

    @Override
    protected String OooOOO0()
    {
        return OooOoO0.OooOOO0();
    }

    /**
     * Each state change, together with its interface, is passed straight to the wrapped object's
     * OooO0Oo.
     */
    @Override
    protected void OooOoo(int state, T iinterface)
    {
        OooOoO0.OooO0Oo(state, iinterface);
    }

    protected o00Oo0(Context context, Looper looper, int i, ClientSettings clientSettings, com.google.android.gms.common.api.OooO0o_2 connectionCallbacks, com.google.android.gms.common.api.OnConnectionFailedListener onConnectionFailedListener, com.google.android.gms.common.api.OooO00o_2.OooOOO0<T> client)
    {
        super(context, looper, i, clientSettings, connectionCallbacks, onConnectionFailedListener);
        // Stored after the base constructor runs; every forwarding method depends on it being set.
        OooOoO0 = client;
    }
}
