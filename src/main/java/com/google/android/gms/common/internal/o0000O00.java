/*
 * Server-side stub for the ICertData binder interface, with a helper that turns an IBinder into an
 * o0000. A null binder stays null, a local object of that type is returned directly, and a remote
 * binder gets an o0000oo proxy. Incoming transaction 1 replies with the wrapper from OooooO0, and
 * transaction 2 replies with the int from zzc.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.InterfaceStub;
import ipc.ParcelCodec;

public abstract class o0000O00 extends InterfaceStub
    implements o0000
{
    public static o0000 OooO0oO(IBinder ibinder)
    {
        if (ibinder == null)
        {
            return null;
        }
        IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        if (iinterface instanceof o0000)
        {
            return (o0000)iinterface;
        } else
        {
            return new o0000oo(ibinder);
        }
    }

    @Override
    protected final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
    {
        // Any other code returns false, meaning it is not handled here.
        switch (code)
        {
        default:
            return false;

        case 1:
            com.google.android.gms.dynamic.OooO00o_2 wrapper = OooooO0();
            reply.writeNoException();
            ParcelCodec.writeStrongInterface(reply, wrapper);
            return true;

        case 2:
            // code is reused to carry zzc's result into the shared int reply below.
            code = zzc();
            break;
        }
        reply.writeNoException();
        reply.writeInt(code);
        return true;
    }

    public o0000O00()
    {
        super("com.google.android.gms.common.internal.ICertData");
    }
}
