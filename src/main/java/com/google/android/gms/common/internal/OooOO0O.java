/*
 * Abstract client base that takes its account and scope set from ClientSettings. The shorter
 * constructor supplies the shared OooOOO0 instance for the context and an instance from
 * OooO0O0_2.OooOOO0(). It passes both listener arguments through o0OoOo0.OooO and delegates to the
 * full constructor. The full constructor wraps each listener in an adapter for the base class,
 * with null staying null, and passes the real client package name up. The scope set is run through
 * the overridable hook Ooooo00, which may only narrow it.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * A client that is scoped to the account and scopes of its client settings.
 */
public abstract class OooOO0O<T extends IInterface> extends OooO0OO_2<T> implements com.google.android.gms.common.api.OooO00o_2.OooOO0 {
    private final Account OooOo;
    private final Set<Scope> OooOo0o;

    protected OooOO0O(Context context, Looper looper, int i, ClientSettings clientSettings, com.google.android.gms.common.api.OooO0o_2 connectionCallbacks, com.google.android.gms.common.api.OnConnectionFailedListener onConnectionFailedListener) {
        this(context, looper, OooOOO0.OooO00o(context), com.google.android.gms.common.OooO0O0_2.OooOOO0(), i, clientSettings, (com.google.android.gms.common.api.OooO0o_2) o0OoOo0.OooO(connectionCallbacks), (com.google.android.gms.common.api.OnConnectionFailedListener) o0OoOo0.OooO(onConnectionFailedListener));
    }

    @Override
    public int OooO() {
        return super.OooO();
    }

    /**
     * Returns null for a null listener; otherwise wraps it in the adapter type the base
     * constructor takes.
     */
    private static OooO0OO_2.OooO00o_2 Ooooo0o(com.google.android.gms.common.api.OooO0o_2 connectionCallbacks) {
        if (connectionCallbacks == null) {
            return null;
        }
        return new o0OOO0o(connectionCallbacks);
    }

    private static OooO0OO_2.OooO0O0_2 OooooO0(com.google.android.gms.common.api.OnConnectionFailedListener onConnectionFailedListener) {
        if (onConnectionFailedListener == null) {
            return null;
        }
        return new o0Oo0oo(onConnectionFailedListener);
    }

    /**
     * Runs the subclass hook on the scopes before they are stored. The set returned by the hook
     * is the one that is returned.
     */
    private final Set<Scope> OooooOO(Set<Scope> set) {
        Set<Scope> set2 = Ooooo00(set);
        // Every scope the hook returns must appear in the original set: for {A, B}, returning {A}
        // or an empty set passes, while returning {A, C} throws.
        for (Scope scope : set2) {
            if (!set.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        return set2;
    }

    /**
     * The default hook returns the set unchanged. It runs from the constructor, so an override
     * sees subclass fields before their initializers have run.
     */
    protected Set<Scope> Ooooo00(Set<Scope> set) {
        return set;
    }

    @Override
    public final Account OooOOOo() {
        return this.OooOo;
    }

    @Override
    protected final Set<Scope> OooOo0O() {
        return this.OooOo0o;
    }

    protected OooOO0O(Context context, Looper looper, OooOOO0 serviceConnectionManager, com.google.android.gms.common.OooO0O0_2 apiAvailability, int i, ClientSettings clientSettings, com.google.android.gms.common.api.OooO0o_2 connectionCallbacks, com.google.android.gms.common.api.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, serviceConnectionManager, apiAvailability, i, Ooooo0o(connectionCallbacks), OooooO0(onConnectionFailedListener), clientSettings.getRealClientPackageName());
        this.OooOo = clientSettings.getAccount();
        this.OooOo0o = OooooOO(clientSettings.getAllRequestedScopes());
    }
}
