/*
 * Client-side Binder proxy for the IDynamiteLoader interface. Each method writes its arguments
 * into a request parcel from ProxyBase and sends it under its own transaction code from 2 to 6. It
 * then reads one result from the reply and recycles the reply. Two methods return a wrapped binder
 * and three return an int.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.OooO00o_2;

import ipc.ParcelCodec;
import ipc.ProxyBase;

/**
 * IDynamiteLoader的Binder代理
 */
public final class OooO extends ProxyBase implements OooO0o_2 {
    /**
     * The descriptor passed to ProxyBase names the remote interface this proxy calls.
     */
    OooO(final IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    @Override
    public final OooO00o_2 OoooO(final OooO00o_2 wrapper, final String s, final int n) throws RemoteException {
        // Writes wrapper, string, then int; the remote side has to read them in that order for
        // code 4.
        final Parcel request = this.obtainInterfaceParcel();
        ParcelCodec.writeStrongInterface(request, wrapper);
        request.writeString(s);
        request.writeInt(n);
        final Parcel reply = this.transactForResult(4, request);
        // The reply binder is turned back into a wrapper through OooO00o_3.OooO0oO before
        // recycling, because a recycled parcel must not be read again.
        final OooO00o_2 result = com.google.android.gms.dynamic.OooO00o_2.OooO00o_3.OooO0oO(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final int Oooo0o(final OooO00o_2 wrapper, final String s, final boolean b) throws RemoteException {
        final Parcel request = this.obtainInterfaceParcel();
        ParcelCodec.writeStrongInterface(request, wrapper);
        request.writeString(s);
        ParcelCodec.writeBoolean(request, b);
        final Parcel reply = this.transactForResult(5, request);
        final int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final int OoooO00(final OooO00o_2 wrapper, final String s, final boolean b) throws RemoteException {
        final Parcel request = this.obtainInterfaceParcel();
        ParcelCodec.writeStrongInterface(request, wrapper);
        request.writeString(s);
        ParcelCodec.writeBoolean(request, b);
        final Parcel reply = this.transactForResult(3, request);
        final int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final int OoooOOo() throws RemoteException {
        // Sends only the interface parcel, with no arguments, and returns the int from the reply.
        final Parcel reply = this.transactForResult(6, this.obtainInterfaceParcel());
        final int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final OooO00o_2 OooOo(final OooO00o_2 wrapper, final String s, final int n) throws RemoteException {
        final Parcel request = this.obtainInterfaceParcel();
        ParcelCodec.writeStrongInterface(request, wrapper);
        request.writeString(s);
        request.writeInt(n);
        final Parcel reply = this.transactForResult(2, request);
        final OooO00o_2 result = com.google.android.gms.dynamic.OooO00o_2.OooO00o_3.OooO0oO(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
