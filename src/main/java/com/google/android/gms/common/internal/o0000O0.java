/*
 * Binder interface with one call that sends a zzs request plus a wrapper object and returns a
 * boolean.
 */
package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.zzs;

public interface o0000O0
    extends IInterface
{

    public abstract boolean OooOOoo(zzs request, com.google.android.gms.dynamic.OooO00o_2 wrapper)
        throws RemoteException;
}
