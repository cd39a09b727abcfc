package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Creates a wrapped object from a sign-in button configuration.
 */
public interface Oooo0 extends IInterface {

    /**
     * A remote call. A binder failure surfaces as RemoteException.
     */
    public com.google.android.gms.dynamic.OooO00o_2 Oooo000(
            com.google.android.gms.dynamic.OooO00o_2 context,
            zax config) throws RemoteException;
}
