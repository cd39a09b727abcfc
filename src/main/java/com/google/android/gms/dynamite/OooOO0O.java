/*
 * Binder proxy for IDynamiteLoaderV2. Both methods write a wrapper, a name, a version and a second
 * wrapper into a request parcel and send it under code 3 or 2. Each then reads a wrapper back from
 * the reply binder.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.OooO00o_2;

import ipc.ParcelCodec;
import ipc.ProxyBase;

public final class OooOO0O extends ProxyBase implements OooOO0 {
    OooOO0O(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    @Override
    public final OooO00o_2 OooOOO(OooO00o_2 wrapper, String name, int version, OooO00o_2 otherWrapper) throws RemoteException {
        Parcel parcel = obtainInterfaceParcel();
        ParcelCodec.writeStrongInterface(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        ParcelCodec.writeStrongInterface(parcel, otherWrapper);
        // The parcel variable is reused, so from here on it holds the reply, not the request.
        parcel = transactForResult(3, parcel);
        // Reassigns the wrapper parameter to hold the result; the caller's own reference is
        // unaffected.
        wrapper = OooO00o_2.OooO00o_3.OooO0oO(parcel.readStrongBinder());
        // Recycled only after readStrongBinder, since a recycled parcel must not be read.
        parcel.recycle();
        return wrapper;
    }

    @Override
    public final OooO00o_2 OooOOO0(OooO00o_2 wrapper, String name, int version, OooO00o_2 otherWrapper) throws RemoteException {
        Parcel parcel = obtainInterfaceParcel();
        ParcelCodec.writeStrongInterface(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        ParcelCodec.writeStrongInterface(parcel, otherWrapper);
        // Transaction code 2 is the only difference from OooOOO as seen by the remote side.
        parcel = transactForResult(2, parcel);
        wrapper = OooO00o_2.OooO00o_3.OooO0oO(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }
}
