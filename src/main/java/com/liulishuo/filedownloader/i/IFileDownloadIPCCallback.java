/*
 * Defines a Binder interface whose single method, Oooo, takes a MessageSnapshot, together with the
 * Stub and Proxy classes that carry that call between processes. A receiver extends Stub and
 * implements Oooo. A sender obtains an IFileDownloadIPCCallback from asInterface, which returns
 * the local object when it lives in the same process and a Proxy otherwise. The Proxy writes the
 * interface token, a presence flag and the snapshot into a Parcel and sends them as a one-way
 * transaction 1. Stub.onTransact reads them back in the same order and calls Oooo.
 */
package com.liulishuo.filedownloader.i;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface IFileDownloadIPCCallback extends IInterface {

    void Oooo(MessageSnapshot snapshot) throws RemoteException;

    public abstract static class Stub extends Binder implements IFileDownloadIPCCallback {
        /**
         * Both sides must hold the same string: Proxy writes it as the interface token and
         * onTransact checks it with enforceInterface, which throws when the tokens differ.
         */
        private static final String DESCRIPTOR = "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback";

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it when caller and receiver share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IFileDownloadIPCCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // A non-null local interface means obj is a Stub in this process, so calls go
                // straight to it without parceling; otherwise every call goes through a Proxy over
                // the binder.
                return iin != null && iin instanceof IFileDownloadIPCCallback ? (IFileDownloadIPCCallback) iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    MessageSnapshot snapshot;
                    // The leading int is the presence flag written by Proxy.Oooo: 0 yields a null
                    // snapshot, and any other value means a parceled snapshot follows.
                    if (data.readInt() != 0) {
                        snapshot = MessageSnapshot.CREATOR.createFromParcel(data);
                    } else {
                        snapshot = null;
                    }
                    this.Oooo(snapshot);
                    return true;
                // interface descriptor query
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IFileDownloadIPCCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public void Oooo(MessageSnapshot snapshot) throws RemoteException {
                Parcel data = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (snapshot != null) {
                        data.writeInt(1);
                        snapshot.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting for the
                    // receiver; no reply parcel is needed, and an exception thrown by the remote
                    // Oooo does not reach this caller.
                    this.mRemote.transact(1, data, null, 1);
                } finally {
                    data.recycle();
                }

            }
        }
    }
}
