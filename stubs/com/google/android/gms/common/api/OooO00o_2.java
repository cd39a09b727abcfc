// Stand-in for a Play services internal (no registry serves it under this name): an API's name, client
// builder and client key, and the client interfaces that the API pieces (signin/, the clients) name.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

public final class OooO00o_2<O> {
    private final String name;
    private final OooO00o_3<?, O> builder;
    private final OooOO0O<?> clientKey;

    public <C extends OooOO0> OooO00o_2(String name, OooO00o_3<C, O> builder, OooOO0O<C> clientKey) {
        this.name = name;
        this.builder = builder;
        this.clientKey = clientKey;
    }

    /** Builds the API's client. */
    public abstract static class OooO00o_3<T extends OooOO0, O> {
        public abstract T OooO00o(Context context, Looper looper, ClientSettings clientSettings, O options,
                                  com.google.android.gms.common.api.OooO0o_2 connectionCallbacks,
                                  OnConnectionFailedListener connectionFailedListener);
    }

    /** A client of an API. */
    public interface OooOO0 extends Api.AnyClient {
        int OooO();

        boolean OooO0oo();

        void disconnect();
    }

    /** What a simple client asks of its service interface. */
    public interface OooOOO0<T extends IInterface> {
        String OooO0o();

        T OooO0oO(IBinder binder);

        String OooOOO0();

        void OooO0Oo(int state, T service);
    }

    /** Options of an API. */
    public interface OooO0o_2 {
    }

    /** The key of an API's client. */
    public static final class OooOO0O<C extends OooOO0> {
        public OooOO0O() {
        }
    }
}
