/*
 * The same request-reply helper as ParcelProxyBase. A subclass takes a token-headed parcel from
 * obtainInterfaceParcel, fills it, and sends it through transactForResult, which returns the
 * reply.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Базовый прокси для вызовов удалённого объекта через IBinder.
 */
public class ProxyBase implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected ProxyBase(IBinder binder, String descriptor) {
        super();
        this.binder = binder;
        this.descriptor = descriptor;
    }

    protected final Parcel obtainInterfaceParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    protected final Parcel transactForResult(int code, Parcel data) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            // A blocking call (flags 0); readException rethrows any exception the remote side
            // wrote into the reply.
            this.binder.transact(code, data, parcel, 0);
            parcel.readException();
            return parcel;
        }
        catch(RuntimeException e) {
            // The reply is recycled only on this path; on success the caller owns it and recycles
            // it.
            parcel.recycle();
            throw e;
        }
        finally {
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
