/*
 * Declares the two remote calls that AdvertisingIdProxy sends as Binder transactions; each may
 * throw RemoteException.
 */
package evritix.internal;

import android.os.IInterface;
import android.os.RemoteException;

/** Интерфейс сервиса рекламного идентификатора. */
public interface AdvertisingIdInterface extends IInterface {
    boolean isAdTrackingLimited(boolean limitAdTracking) throws RemoteException;

    String getId() throws RemoteException;
}
