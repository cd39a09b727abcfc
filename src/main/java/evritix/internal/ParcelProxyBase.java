/*
 * Holds a remote IBinder and its descriptor. Subclasses such as AdvertisingIdProxy take a
 * token-headed parcel from obtainInterfaceParcel, fill it, and pass it to transactForResult.
 */
package evritix.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Базовый прокси для вызовов удалённого объекта через IBinder. */
public class ParcelProxyBase implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected ParcelProxyBase(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    protected final Parcel obtainInterfaceParcel() {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken(this.descriptor);
        return parcelObtain;
    }

    protected final Parcel transactForResult(int i, Parcel parcel) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            // Flags 0 make this a blocking call that waits for the reply; the request parcel is
            // recycled in finally, so callers must not reuse it.
            this.binder.transact(i, parcel, parcelObtain, 0);
            parcelObtain.readException();
            // From here the caller owns the reply and must recycle it.
            return parcelObtain;
        } catch (RuntimeException e) {
            parcelObtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
