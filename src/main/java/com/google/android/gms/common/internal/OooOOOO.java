/*
 * Binder interface with one remote call returning an Account. OooO0oO turns an IBinder into this
 * interface, returning the same-process implementation when the binder has one and otherwise a
 * proxy that performs the call as a transaction.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.InterfaceStub;
import ipc.ParcelCodec;
import ipc.ProxyBase;

/**
 * Gives access to an account over the IAccountAccessor binder interface.
 */
public interface OooOOOO extends IInterface {
  Account OooO0Oo() throws RemoteException;

  abstract class OooO00o_2 extends InterfaceStub implements OooOOOO {
    public static OooOOOO OooO0oO(IBinder iBinder) {
      // A null binder yields null rather than a proxy.
      if (iBinder == null) {
        return null;
      }
      IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
      if (queryLocalInterface instanceof OooOOOO) {
        return (OooOOOO) queryLocalInterface;
      }
      return new OooO00o_3(iBinder);
    }

    protected OooO00o_2() {
      super("com.google.android.gms.common.internal.IAccountAccessor");
    }

    public static final class OooO00o_3 extends ProxyBase implements OooOOOO {
      OooO00o_3(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
      }

      @Override
      public final Account OooO0Oo() throws RemoteException {
        // Sends transaction code 2 carrying only the interface token; the reply is recycled after
        // the Account is read from it, so it must not be used afterwards.
        Parcel reply = transactForResult(2, obtainInterfaceParcel());
        Account account = ParcelCodec.readParcelable(reply, Account.CREATOR);
        reply.recycle();
        return account;
      }
    }
  }
}
