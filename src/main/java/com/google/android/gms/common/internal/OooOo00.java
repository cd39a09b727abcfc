package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import ipc.InterfaceStub;
import shaded.playservices.base.core.common.ipc.ParcelHelper;

/**
 * Callbacks received over the IGmsCallbacks binder interface.
 */
public interface OooOo00 extends IInterface {
  /** Transaction code 1. */
  void Oooo0OO(int statusCode, IBinder service, Bundle data);

  /** Transaction code 2. */
  void Oooo00o(int statusCode, Bundle bundle);

  /** Transaction code 3. */
  void OooOooO(
      int statusCode, IBinder service, zzb info);

  abstract class OooO00o_2 extends InterfaceStub implements OooOo00 {
    public OooO00o_2() {
      super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      switch (code) {
        case 1:
          this.Oooo0OO(data.readInt(), data.readStrongBinder(),
                  ParcelHelper.readParcelable(data, Bundle.CREATOR));
          break;
        case 2:
          this.Oooo00o(data.readInt(),
                  ParcelHelper.readParcelable(data, Bundle.CREATOR));
          break;
        case 3:
          this.OooOooO(
                  data.readInt(),
                  data.readStrongBinder(),
                  ParcelHelper.readParcelable(data, zzb.CREATOR));
          break;
        // Unknown codes return false and write nothing to the reply.
        default:
          return false;
      }
      // Written only after a known code was handled.
      reply.writeNoException();
      return true;
    }
  }
}
