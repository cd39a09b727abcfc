// Stand-in for a Play services internal (no registry serves it under this name): the base of the service
// clients (GmsClient). It keeps what it is given; it never binds to a service.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public abstract class OooO0OO_2<T extends IInterface> {
    protected final Context context;
    protected final Looper looper;
    protected final OooOOO0 supervisor;
    protected final com.google.android.gms.common.OooO0O0_2 availability;
    protected final int apiId;
    protected final OooO00o_2 connectionCallbacks;
    protected final OooO0O0_2 failedListener;
    protected final String realClientPackageName;

    protected OooO0OO_2(Context context, Looper looper, OooOOO0 supervisor,
                        com.google.android.gms.common.OooO0O0_2 availability, int apiId,
                        OooO00o_2 connectionCallbacks, OooO0O0_2 failedListener, String realClientPackageName) {
        this.context = context;
        this.looper = looper;
        this.supervisor = supervisor;
        this.availability = availability;
        this.apiId = apiId;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
        this.realClientPackageName = realClientPackageName;
    }

    /** A client of the shared supervisor and availability helper (the measurement client). */
    protected OooO0OO_2(Context context, Looper looper, int apiId, OooO00o_2 connectionCallbacks,
                        OooO0O0_2 failedListener, String realClientPackageName) {
        this(context, looper, OooOOO0.OooO00o(context), com.google.android.gms.common.OooO0O0_2.OooOOO0(), apiId,
                connectionCallbacks, failedListener, realClientPackageName);
    }

    /** The lowest Play services version the client needs: the served library's own. */
    public int OooO() {
        return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    /** Whether Play services' availability is checked for this client (OooOOO asks). */
    public boolean OooO0oo() {
        return true;
    }

    /** Nothing was bound, so there is nothing to release. */
    public void disconnect() {
    }

    public Account OooOOOo() {
        return null;
    }

    protected Set<Scope> OooOo0O() {
        return Collections.emptySet();
    }

    protected abstract String OooO0o();

    protected abstract T OooO0oO(IBinder binder);

    protected abstract String OooOOO0();

    /** Told each connection state change; nothing here binds, so by default it keeps nothing. */
    protected void OooOoo(int state, T service) {
    }

    /** Connection callbacks, as the client keeps them. */
    public interface OooO00o_2 {
    }

    /** Connection failure listener, as the client keeps it. */
    public interface OooO0O0_2 {
    }

    /** A callback that the client runs once. */
    public interface OooO {
        void OooO00o();
    }
}
