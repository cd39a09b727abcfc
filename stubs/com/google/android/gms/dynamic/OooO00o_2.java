// Stand-in for a Play services internal (no registry serves it under this name): the object wrapper that
// the binder interfaces pass, and its binder lookup.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import ipc.InterfaceStub;
import ipc.ProxyBase;

public interface OooO00o_2 extends IInterface {

    abstract class OooO00o_3 extends InterfaceStub implements OooO00o_2 {
        private static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        protected OooO00o_3() {
            super(DESCRIPTOR);
        }

        /** The local object registered under the descriptor, else a proxy over the binder. */
        public static OooO00o_2 OooO0oO(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof OooO00o_2) {
                return (OooO00o_2) local;
            }
            return new Proxy(binder);
        }

        private static final class Proxy extends ProxyBase implements OooO00o_2 {
            Proxy(IBinder binder) {
                super(binder, DESCRIPTOR);
            }
        }
    }
}
