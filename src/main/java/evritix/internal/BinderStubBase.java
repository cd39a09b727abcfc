/*
 * A Binder that is its own IInterface, so asBinder returns this object itself.
 */
package evritix.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Базовый класс Binder, реализующий IInterface. */
public class BinderStubBase extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
