package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Forwards descriptor names, binder conversion and state changes to the wrapped OooOoO0.
 */
public class o00Oo0<T extends IInterface> extends OooOO0O<T>
{

    private com.google.android.gms.common.api.OooO00o_2.OooOOO0<T> OooOoO0;

    public com.google.android.gms.common.api.OooO00o_2.OooOOO0<T> OooooOo()
    {
        return OooOoO0;
    }

    /**
     * Overrides only to call the base version unchanged.
     */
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

    @Override
    protected void OooOoo(int state, T iinterface)
    {
        OooOoO0.OooO0Oo(state, iinterface);
    }

    protected o00Oo0()
    {
        super(null, null, 0, null, null, null);
    }
}
