// Stand-in for a Play services internal (no registry serves it under this name): the API manager, its
// handler and its per-client wrapper. It keeps what it is given; it connects to no service.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public class OooO0O0_2 {
    /** The reason given to the pending calls that PendingResultTracker.failAll fails. */
    public static final Status OooOOOo = new Status(CommonStatusCodes.INTERRUPTED, "All pending calls were failed");

    final Handler OooOOOO;

    public OooO0O0_2(Looper looper) {
        this.OooOOOO = new Handler(looper);
    }

    /** Wraps one client of the manager, with the listener registrations made on it. */
    public static final class OooO00o_2<O> {
        final OooO0O0_2 this$0;
        final com.google.android.gms.common.api.OooO00o_2.OooOO0 OooO0O0;
        private final Map<ListenerKey<?>, RegistrationPair> registrations = new HashMap<>();
        private boolean connected;

        public OooO00o_2(OooO0O0_2 manager, com.google.android.gms.common.api.OooO00o_2.OooOO0 client) {
            this.this$0 = manager;
            this.OooO0O0 = client;
        }

        public Api.AnyClient OooOOO() {
            return this.OooO0O0;
        }

        /** The listener registrations, by key. */
        public Map<ListenerKey<?>, RegistrationPair> OooOo0o() {
            return this.registrations;
        }

        /** The client was connected. */
        public void OooOo00() {
            this.connected = true;
        }

        /** The client's connection was suspended. */
        public void OooOOoo() {
            this.connected = false;
        }
    }
}
