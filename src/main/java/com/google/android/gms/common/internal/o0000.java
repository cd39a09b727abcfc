/*
 * Binder interface with two remote calls, one returning a wrapped object and one returning an int.
 */
package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface o0000 extends IInterface {
  com.google.android.gms.dynamic.OooO00o_2 OooooO0() throws RemoteException;

  int zzc() throws RemoteException;
}
