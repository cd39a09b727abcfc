/*
 * Server side of a Binder interface. Each incoming transaction is checked against the descriptor
 * given at construction and then handed to dispatchTransact, which subclasses override to serve
 * each code; the base version handles nothing.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Базовая заглушка Binder: проверяет дескриптор интерфейса и передаёт вызов в dispatchTransact.
 */
public class InterfaceStub extends Binder implements IInterface {
    protected InterfaceStub(String descriptor) {
        super();
        // Lets queryLocalInterface with this descriptor return this object to callers in the same
        // process.
        this.attachInterface(this, descriptor);
    }

    @Override  // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Коды выше 0xFFFFFF обрабатывает сам Binder, остальные проверяются по дескриптору.
        if(code > 0xFFFFFF) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // Throws SecurityException when the request's interface token differs, for example
            // code 1 sent with another interface's token.
            data.enforceInterface(this.getInterfaceDescriptor());
            handled = false;
        }
        if(handled) {
            return true;
        }

        return this.dispatchTransact(code, data, reply, flags);
    }

    protected boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
