/*
 * Client proxy for ICertData that sends transactions 1 and 2 on a parcel carrying the interface
 * token and reads each reply.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ProxyBase;

public final class o0000oo extends ProxyBase
    implements o0000
{
    o0000oo(IBinder ibinder)
    {
        super(ibinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final com.google.android.gms.dynamic.OooO00o_2 OooooO0()
        throws RemoteException
    {
        // The reply carries a strong binder that is converted back into a wrapper; the reply
        // parcel is recycled only after its value has been read out.
        Parcel parcel = transactForResult(1, obtainInterfaceParcel());
        com.google.android.gms.dynamic.OooO00o_2 wrapper = com.google.android.gms.dynamic.OooO00o_2.OooO00o_3.OooO0oO(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    @Override
    public final int zzc()
        throws RemoteException
    {
        Parcel parcel = transactForResult(2, obtainInterfaceParcel());
        int value = parcel.readInt();
        parcel.recycle();
        return value;
    }
}
