/*
 * Client side of a Binder interface that asks a remote service for an identifier string.
 * asInterface returns a same-process implementation when the binder has one registered under the
 * descriptor; otherwise it wraps the binder in a Proxy. The Proxy's getIdentifier writes three
 * strings, calls transaction code 1 and reads back one string.
 */
package identifier.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IdentifierProvider extends IInterface {
  abstract class Stub extends Binder implements IdentifierProvider {
    public static IdentifierProvider asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      // Same descriptor that getIdentifier writes as the interface token.
      IInterface iin = obj.queryLocalInterface("com.heytap.openid.IOpenID");
      if (iin != null && iin instanceof IdentifierProvider) {
        return (IdentifierProvider) iin;
      }
      return new Proxy(obj);
    }

    static class Proxy implements IdentifierProvider {
      public IBinder mRemote;

      public Proxy(IBinder remote) {
        this.mRemote = remote;
      }

      @Override // android.os.IInterface
      public IBinder asBinder() {
        return this.mRemote;
      }

      public String getIdentifier(String packageName, String signature, String idType) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.heytap.openid.IOpenID");
          _data.writeString(packageName);
          _data.writeString(signature);
          _data.writeString(idType);
          this.mRemote.transact(1, _data, _reply, 0);
          // Rethrows any exception the service wrote into the reply before the string is read.
          _reply.readException();
          return _reply.readString();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
  }
}
