/*
 * Client proxy for IGoogleCertificatesApi. Its one call writes a zzs request and a wrapper
 * interface after the token, sends transaction 5 and reads a boolean reply.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.zzs;

import ipc.ParcelCodec;
import ipc.ProxyBase;

public final class o000OO extends ProxyBase
    implements o0000O0
{
    o000OO(IBinder ibinder)
    {
        super(ibinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean OooOOoo(zzs request, com.google.android.gms.dynamic.OooO00o_2 wrapper)
        throws RemoteException
    {
        Parcel parcel = obtainInterfaceParcel();
        // The request is written before the wrapper, and the service side must read them in that
        // same order.
        ParcelCodec.writeParcelable(parcel, request);
        ParcelCodec.writeStrongInterface(parcel, wrapper);
        Parcel reply = transactForResult(5, parcel);
        boolean flag = ParcelCodec.readBoolean(reply);
        reply.recycle();
        return flag;
    }
}
