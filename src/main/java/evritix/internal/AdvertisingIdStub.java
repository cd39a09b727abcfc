/*
 * Turns an IBinder into an AdvertisingIdInterface for callers.
 */
package evritix.internal;

import android.os.IBinder;
import android.os.IInterface;

/** Заглушка сервиса рекламного идентификатора. */
public abstract class AdvertisingIdStub extends BinderStubBase implements AdvertisingIdInterface {

    /** Возвращает локальную реализацию интерфейса или прокси к удалённому объекту. */
    public static AdvertisingIdInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // An object registered in this process under the same descriptor is returned directly; any
        // other binder is wrapped in a new AdvertisingIdProxy, and a null binder gives null.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return queryLocalInterface instanceof AdvertisingIdInterface ? (AdvertisingIdInterface) queryLocalInterface : new AdvertisingIdProxy(iBinder);
    }
}
