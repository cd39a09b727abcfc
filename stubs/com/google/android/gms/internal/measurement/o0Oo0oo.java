// Stand-in for the measurement binder stub base: attaches the interface and hands each transaction to OooO0o.
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class o0Oo0oo extends Binder implements IInterface {
    protected o0Oo0oo(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return OooO0o(code, data, reply, flags);
    }

    protected abstract boolean OooO0o(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
