/*
 * Client-side proxy for the ISignInService descriptor. Its one method packs the request and the
 * callbacks' binder into a parcel that already carries the interface token, then sends it as
 * transaction 12.
 */
package com.google.android.gms.signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.base.InterfaceProxy;
import ipc.ParcelCodec;

public final class OooOO0O extends InterfaceProxy implements OooOO0 {
    OooOO0O(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    @Override
    public final void Oooo00O(zai resolveAccountRequest, OooO0o_2 callbacks) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // The request is written before the callbacks, and the receiving side must read them in
        // that order.
        ParcelCodec.writeParcelable(newParcelWithToken, resolveAccountRequest);
        ParcelCodec.writeStrongInterface(newParcelWithToken, callbacks);
        // The code 12 and the argument layout must agree with the service's dispatch for this
        // call.
        transactAndRecycle(12, newParcelWithToken);
    }
}
