/*
 * Shared manager for service connections, identified by an action-and-package or a component key.
 * OooO00o creates one o00000O0 instance lazily under a static lock and returns it on later calls.
 * Subclasses implement the two abstract operations, each of which takes a key, a ServiceConnection
 * and a name. OooO0O0 builds a key from its arguments and hands it to OooO0Oo.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Manages service connections keyed by {@link OooO00o_2}.
 */
public abstract class OooOOO0 {

    private static final Object OooO0Oo = new Object();
    private static OooOOO0 OooO0o0;

    /**
     * Gets the shared instance, creating it for the application context on first use.
     */
    public static OooOOO0 OooO00o(Context context) {
        synchronized (OooO0Oo) {
            if (OooO0o0 == null) {
                // Using the application context keeps the shared instance from holding on to the
                // caller's own context.
                OooO0o0 = new o00000O0(context.getApplicationContext());
            }
        }

        return OooO0o0;
    }

    protected abstract boolean OooO0OO(OooO00o_2 serviceIdentifier, ServiceConnection serviceConnection, String name);

    protected abstract void OooO0Oo(OooO00o_2 serviceIdentifier, ServiceConnection serviceConnection, String name);

    public final void OooO0O0(String action, String packageName, int flags, ServiceConnection serviceConnection, String name) {
        OooO0Oo(new OooO00o_2(action, packageName, flags), serviceConnection, name);
    }

    /**
     * Data structure that describes a service either by intent action and package or by component name.
     */
    protected static final class OooO00o_2 {
        private final String OooO00o;
        private final ComponentName OooO0OO;
        private final int OooO0Oo;
        private final String OooO0O0;

        /**
         * This constructor always sets the component to null, so keys built here are action-based;
         * action and package are passed to o0OoOo0.OooO0o0 before being stored.
         */
        public OooO00o_2(String action, String packageName, int flags) {
            this.OooO0OO = null;
            o0OoOo0.OooO0o0(action);
            this.OooO00o = action;
            o0OoOo0.OooO0o0(packageName);
            this.OooO0O0 = packageName;
            this.OooO0Oo = flags;
        }

        public final ComponentName OooO00o() {
            return this.OooO0OO;
        }

        public final String OooO0O0() {
            return this.OooO0O0;
        }

        public final Intent OooO0OO(Context context) {
            String action = this.OooO00o;
            // With an action set, the intent carries that action and is restricted to the package;
            // without one, the intent targets the component directly.
            return action != null ? new Intent(action).setPackage(this.OooO0O0) : new Intent().setComponent(this.OooO0OO);
        }

        public final int OooO0Oo() {
            return this.OooO0Oo;
        }

        /**
         * Two keys are equal only when action, package, component and flags all match, and
         * hashCode uses the same four values to stay consistent with equals.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OooO00o_2)) {
                return false;
            }
            OooO00o_2 other = (OooO00o_2) obj;
            return o000oOoO.OooO00o(this.OooO00o, other.OooO00o) && o000oOoO.OooO00o(this.OooO0O0, other.OooO0O0) && o000oOoO.OooO00o(this.OooO0OO, other.OooO0OO) && this.OooO0Oo == other.OooO0Oo;
        }

        public final int hashCode() {
            return o000oOoO.OooO0O0(this.OooO00o, this.OooO0O0, this.OooO0OO, this.OooO0Oo);
        }

        public final String toString() {
            String action = this.OooO00o;
            // Falls back to the flattened component name when no action is set.
            return action == null ? this.OooO0OO.flattenToString() : action;
        }
    }
}
