/*
 * Binder interface with two calls, each sending a wrapper, a name, a version and a second wrapper
 * and returning a wrapper; OooOO0O proxies it.
 */
package com.google.android.gms.dynamite;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.OooO00o_2;

public interface OooOO0 extends IInterface {
    OooO00o_2 OooOOO(OooO00o_2 wrapper, String name, int version, OooO00o_2 otherWrapper) throws RemoteException;

    OooO00o_2 OooOOO0(OooO00o_2 wrapper, String name, int version, OooO00o_2 otherWrapper) throws RemoteException;
}
