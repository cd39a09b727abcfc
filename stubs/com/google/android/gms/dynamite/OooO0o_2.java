// Stand-in for a Play services internal (no registry serves it under this name): the module loader's
// binder interface, with the calls that its proxy (dynamite.OooO) makes.
package com.google.android.gms.dynamite;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.OooO00o_2;

public interface OooO0o_2 extends IInterface {
    OooO00o_2 OoooO(OooO00o_2 wrapper, String name, int version) throws RemoteException;

    int Oooo0o(OooO00o_2 wrapper, String name, boolean flag) throws RemoteException;

    int OoooO00(OooO00o_2 wrapper, String name, boolean flag) throws RemoteException;

    int OoooOOo() throws RemoteException;

    OooO00o_2 OooOo(OooO00o_2 wrapper, String name, int version) throws RemoteException;
}
