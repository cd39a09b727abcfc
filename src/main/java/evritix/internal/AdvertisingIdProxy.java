/*
 * Client side of a Binder service. Each method builds a request parcel that starts with the
 * interface token and sends it with a transaction code through ParcelProxyBase. It then reads one
 * value from the reply and recycles the reply.
 */
package evritix.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Прокси к удалённому сервису рекламного идентификатора.
 */
public final class AdvertisingIdProxy extends ParcelProxyBase implements AdvertisingIdInterface {
    AdvertisingIdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean isAdTrackingLimited(boolean z) throws RemoteException {
        Parcel parcelObtainInterfaceParcel = obtainInterfaceParcel();
        ParcelUtils.writeTrueFlag(parcelObtainInterfaceParcel, true);
        // Transaction code 2; the reply's int is read as a flag, and any nonzero value means true.
        Parcel parcelTransactForResult = transactForResult(2, parcelObtainInterfaceParcel);
        boolean booleanFlag = ParcelUtils.readBooleanFlag(parcelTransactForResult);
        parcelTransactForResult.recycle();
        return booleanFlag;
    }

    @Override
    public final String getId() throws RemoteException {
        // Code 1 sends nothing past the interface token.
        Parcel parcelTransactForResult = transactForResult(1, obtainInterfaceParcel());
        String string = parcelTransactForResult.readString();
        parcelTransactForResult.recycle();
        return string;
    }
}
