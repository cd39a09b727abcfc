/*
 * Declares one Binder call that sends a zai request together with OooO0o_2 callbacks, and may
 * throw RemoteException.
 */
package com.google.android.gms.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OooOO0 extends IInterface {
    void Oooo00O(zai signInRequest, OooO0o_2 signInCallbacks) throws RemoteException;
}
