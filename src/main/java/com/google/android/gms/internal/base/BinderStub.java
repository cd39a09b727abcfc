/*
 * Server-side base for a Binder interface. The constructor registers the object under a descriptor
 * string, and onTransact checks the caller's interface token on user codes before handing the call
 * to the subclass's dispatchTransaction. asBinder returns the stub itself.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    protected BinderStub(String str) {
        attachInterface(this, str);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean dispatchTransaction;
        // Codes above the user range are system transactions handled by Binder itself.
        if (code > 16777215) {
            dispatchTransaction = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
            dispatchTransaction = false;
        }
        // A system code that Binder does not handle still falls through to dispatchTransaction.
        if (dispatchTransaction) {
            return true;
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);
}
