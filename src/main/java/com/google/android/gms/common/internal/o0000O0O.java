/*
 * Stub base for the IGoogleCertificatesApi descriptor, with a converter from IBinder: null yields
 * null, and any other binder is wrapped in an o000OO proxy.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;

import ipc.InterfaceStub;

public abstract class o0000O0O extends InterfaceStub
    implements o0000O0
{
    public static o0000O0 OooO0oO(IBinder ibinder)
    {
        if (ibinder == null)
        {
            return null;
        }
        // queryLocalInterface finds an object only when the binder lives in this process under
        // this descriptor; that object is returned as is.
        IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
        if (iinterface instanceof o0000O0)
        {
            return (o0000O0)iinterface;
        } else
        {
            return new o000OO(ibinder);
        }
    }

    protected o0000O0O()
    {
        super("com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }
}
