package com.google.android.gms.signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.base.OooO00o_2;
import com.google.android.gms.internal.base.OooO0OO_2;

/**
 * Proxy that sends calls over the given binder under the ISignInService descriptor.
 */
public final class OooOO0O extends OooO00o_2 implements OooOO0 {
    OooOO0O(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    @Override
    public final void Oooo00O(zah resolveAccountRequest, OooO0o_2 callbacks) throws RemoteException {
        Parcel newParcelWithToken = OooO0o();
        OooO0OO_2.OooO0OO(newParcelWithToken, resolveAccountRequest);
        OooO0OO_2.OooO0O0(newParcelWithToken, callbacks);
        // Transaction code 12. The request is written before the callbacks, so the receiver must
        // read them in that order.
        o0OoOo0(12, newParcelWithToken);
    }
}
