/*
 * Defines the Binder interface through which a client process drives a service, together with its
 * Stub (service side) and Proxy (client side). Each Proxy method packs its arguments into a Parcel
 * behind the interface token and sends them under a fixed transaction code. Stub.onTransact
 * switches on that code, reads the values in the same order, calls the matching abstract method
 * and, for blocking calls, writes back a no-exception marker and then the result. Callbacks travel
 * as binders: codes 1 and 2 carry an IFileDownloadIPCCallback, which the service side turns back
 * into a Proxy that it can call one-way. Codes 1, 2, 12 and 13 are one-way; every other code
 * blocks until the reply arrives.
 */
package com.liulishuo.filedownloader.i;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public interface IFileDownloadIPCService extends IInterface {

    void Oooooo(int id, Notification notification) throws RemoteException;

    void OooO0o0(boolean isForeground) throws RemoteException;

    void OooOO0(IFileDownloadIPCCallback callback) throws RemoteException;

    void OoooO0(IFileDownloadIPCCallback callback) throws RemoteException;

    boolean OooOoO(String url, String path) throws RemoteException;

    void OooO0O0(String url, String path, boolean forceReDownload, int processCallbackFlow, int maxProcessCallbackFlow, int minProcessCallbackFlow,
                       boolean wifiRequired, FileDownloadHeader headers, boolean isSerialDownloadManager) throws RemoteException;

    boolean OooO0OO(int downloadId) throws RemoteException;

    boolean OoooOO0() throws RemoteException;

    boolean OooOoo(int downloadId) throws RemoteException;

    boolean Oooo0o0(int downloadId) throws RemoteException;

    void OooOo0O() throws RemoteException;

    long Oooo0oo(int downloadId) throws RemoteException;

    long OoooOOO(int downloadId) throws RemoteException;

    byte OooO00o(int downloadId) throws RemoteException;

    void Ooooooo() throws RemoteException;

    public abstract static class Stub extends Binder implements IFileDownloadIPCService {
        /**
         * Written by every Proxy call as the interface token and checked by every numbered case
         * through enforceInterface, so the string must match on both sides.
         */
        private static final String DESCRIPTOR = "com.liulishuo.filedownloader.i.IFileDownloadIPCService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IFileDownloadIPCService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // Returns the same-process Stub directly when queryLocalInterface finds it;
                // otherwise it wraps the remote binder in a Proxy that parcels each call.
                return iin != null && iin instanceof IFileDownloadIPCService ? (IFileDownloadIPCService) iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Shared by several cases to hold a boolean result converted to 1 or 0 before it is
            // written to the reply.
            int isTaskAliveReply;
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    // The incoming binder comes from Proxy.OooOO0; asInterface turns it back into
                    // a callback object, or null when the client sent a null binder.
                    this.OooOO0(IFileDownloadIPCCallback.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    this.OoooO0(IFileDownloadIPCCallback.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    // The two strings are read in the order Proxy.OooOoO writes them, url first
                    // and then path.
                    isTaskAliveReply = this.OooOoO(data.readString(), data.readString()) ? 1 : 0;
                    // The no-exception marker must precede the result, because Proxy reads it with
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(isTaskAliveReply);
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the reads follow the write order
                    // in Proxy.OooO0O0: two strings, a boolean int, three ints, a boolean int, the
                    // header presence flag with its optional header, and a final boolean int.
                    // Reordering either side shifts every later value.
                    this.OooO0O0(data.readString(), data.readString(), data.readInt() != 0, data.readInt(), data.readInt(), data.readInt(), data.readInt() != 0,
                            data.readInt() != 0 ? FileDownloadHeader.CREATOR.createFromParcel(data) : null, data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = OooO0OO(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    this.Ooooooo();
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface(DESCRIPTOR);
                    isTaskAliveReply = this.OooOoo(data.readInt()) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(isTaskAliveReply);
                    return true;
                case 8:
                    data.enforceInterface(DESCRIPTOR);
                    // Case 8 calls OoooOOO and case 9 calls Oooo0oo, so the codes do not follow
                    // declaration order; the Proxy methods use these same pairings.
                    long _result_byte = this.OoooOOO(data.readInt());
                    reply.writeNoException();
                    reply.writeLong(_result_byte);
                    return true;
                case 9:
                    data.enforceInterface(DESCRIPTOR);
                    long soFarBytes = this.Oooo0oo(data.readInt());
                    reply.writeNoException();
                    reply.writeLong(soFarBytes);
                    return true;
                case 10:
                    data.enforceInterface(DESCRIPTOR);
                    byte status = this.OooO00o(data.readInt());
                    reply.writeNoException();
                    // The status goes back as a single byte, matching readByte in Proxy.OooO00o.
                    reply.writeByte(status);
                    return true;
                case 11:
                    data.enforceInterface(DESCRIPTOR);
                    isTaskAliveReply = this.OoooOO0() ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(isTaskAliveReply);
                    return true;
                case 12:
                    data.enforceInterface(DESCRIPTOR);
                    // Like case 13, this is a one-way code, so nothing is written to reply; the
                    // Proxy sends it with a null reply parcel.
                    this.Oooooo(data.readInt(), data.readInt() != 0 ? Notification.CREATOR.createFromParcel(data) : null);
                    return true;
                case 13:
                    data.enforceInterface(DESCRIPTOR);
                    this.OooO0o0(data.readInt() != 0);
                    return true;
                case 14:
                    data.enforceInterface(DESCRIPTOR);
                    isTaskAliveReply = this.Oooo0o0(data.readInt()) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(isTaskAliveReply);
                    return true;
                case 15:
                    data.enforceInterface(DESCRIPTOR);
                    this.OooOo0O();
                    reply.writeNoException();
                    return true;
                // interface descriptor query
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes fall through to Binder, which also answers the platform's own
                    // transactions.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IFileDownloadIPCService {
            /**
             * Every Proxy call goes out through this binder, and asBinder returns it so that the
             * proxy can itself be sent on to another process.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public void Oooooo(int notificationId, Notification notification) throws RemoteException {
                Parcel data = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(notificationId);
                    if (notification != null) {
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // One-way send: transact returns without waiting for the service, and any
                    // exception thrown by Oooooo on the service side does not reach this caller.
                    this.mRemote.transact(12, data, null, 1);
                } finally {
                    data.recycle();
                }

            }

            public void OooO0o0(boolean isForeground) throws RemoteException {
                Parcel data = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A boolean travels as 1 or 0; case 13 treats any non-zero value as true.
                    data.writeInt(isForeground ? 1 : 0);
                    this.mRemote.transact(13, data, null, 1);
                } finally {
                    data.recycle();
                }

            }

            public void OooOO0(IFileDownloadIPCCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, which case 1 turns back into null
                    // before calling OooOO0.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Sent one-way under code 1, so registration returns before the service has
                    // run OooOO0.
                    this.mRemote.transact(1, data, null, 1);
                } finally {
                    data.recycle();
                }

            }

            public void OooOo0O() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this call block until the service replies; readException then
                    // rethrows any exception the service reported through the reply.
                    this.mRemote.transact(15, data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so they return to the pool even when
                    // transact or readException throws.
                    _reply.recycle();
                    data.recycle();
                }

            }

            public boolean OooOoO(String url, String path) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(url);
                    data.writeString(path);
                    this.mRemote.transact(3, data, _reply, 0);
                    _reply.readException();
                    // Any non-zero int counts as true, matching the 1 or 0 written by case 3.
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            public boolean OooOoo(int taskId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(taskId);
                    this.mRemote.transact(7, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            public boolean Oooo0o0(int taskId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(taskId);
                    this.mRemote.transact(14, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            /**
             * Writes the nine values in exactly the order case 4 reads them. For example, with
             * headers null the parcel after the token holds url, path, 1 or 0, the three ints, 1
             * or 0, 0, and then the final flag; the Stub reads the 0, passes null, and the next
             * readInt is the final flag.
             */
            public void OooO0O0(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMaxCount, int minInterval, boolean multipleTask, FileDownloadHeader headers, boolean isSerialDownloadManager) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(url);
                    data.writeString(path);
                    data.writeInt(pathAsDirectory ? 1 : 0);
                    data.writeInt(callbackProgressTimes);
                    data.writeInt(callbackProgressMaxCount);
                    data.writeInt(minInterval);
                    data.writeInt(multipleTask ? 1 : 0);
                    // The presence flag lets a null header pass: 0 alone means null, while 1 is
                    // followed by the header's own parcel form.
                    if (headers != null) {
                        data.writeInt(1);
                        headers.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeInt(isSerialDownloadManager ? 1 : 0);
                    // Although nothing is returned, this uses flag 0 and a reply parcel, so the
                    // caller waits and still sees any exception from the service.
                    this.mRemote.transact(4, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }

            }

            public boolean OooO0OO(int id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    this.mRemote.transact(5, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            public boolean OoooOO0() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments follow the token; the reply holds only the exception marker and
                    // the 1 or 0 from case 11.
                    this.mRemote.transact(11, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            public void OoooO0(IFileDownloadIPCCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same encoding as OooOO0, but sent under code 2, so the service runs OoooO0
                    // instead.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(2, data, null, 1);
                } finally {
                    data.recycle();
                }

            }

            public long Oooo0oo(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                long _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    // Code 9 reaches Oooo0oo on the service side; the long must be read with
                    // readLong to match the writeLong in case 9.
                    this.mRemote.transact(9, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            public long OoooOOO(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                long _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    // Code 8 reaches OoooOOO on the service side, not the code 9 used by the
                    // method above.
                    this.mRemote.transact(8, data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            public byte OooO00o(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                byte _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    this.mRemote.transact(10, data, _reply, 0);
                    _reply.readException();
                    // readByte matches the writeByte in case 10; reading a wider type would
                    // misread the reply.
                    _result = _reply.readByte();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            public void Ooooooo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 6 carries no arguments, yet the call blocks, so the caller returns only
                    // after the service's Ooooooo has finished or thrown.
                    this.mRemote.transact(6, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
