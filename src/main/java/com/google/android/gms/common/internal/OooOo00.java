/*
 * Binder interface for three callbacks. The stub's dispatchTransact decodes transaction codes 1 to
 * 3 into the matching method, reading arguments in the order the sender wrote them.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import ipc.InterfaceStub;
import ipc.ParcelCodec;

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
      int statusCode, IBinder service, zzi info);

  abstract class OooO00o_2 extends InterfaceStub implements OooOo00 {
    public OooO00o_2() {
      super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    protected final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
      // Unknown codes return false without writing a reply, leaving them to the caller of
      // dispatchTransact.
      switch (code) {
        case 1:
          this.Oooo0OO(data.readInt(), data.readStrongBinder(),
                  ParcelCodec.readParcelable(data, Bundle.CREATOR));
          break;
        case 2:
          this.Oooo00o(data.readInt(),
                  ParcelCodec.readParcelable(data, Bundle.CREATOR));
          break;
        case 3:
          this.OooOooO(
                  data.readInt(),
                  data.readStrongBinder(),
                  ParcelCodec.readParcelable(data, zzi.CREATOR));
          break;
        default:
          return false;
      }
      // The no-exception marker is written only after the handler returns; if the handler throws,
      // this line is skipped.
      reply.writeNoException();
      return true;
    }
  }
}
