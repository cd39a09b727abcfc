/*
 * Fetches user properties from the bound measurement service on a worker thread and hands them
 * back through a shared reference. Whether the app id is empty decides which of the two remote
 * queries runs. A missing service or a RemoteException stores an empty list instead, so the
 * waiting side always gets a list. The whole body runs under the reference's monitor, and a notify
 * in the finally block wakes a thread waiting on it on every path, including the early return.
 */
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A Runnable that queries user properties from the connected service, stores the result in the
 * shared reference and notifies the threads waiting on it.
 */
final class o0O00000 implements Runnable {
    private final o00OOO0O OooOO0;
    private final zzh OooO;
    private final String OooO0o0;
    private final String OooO0o;
    private final String OooO0oO;
    private final boolean OooO0oo;
    private final AtomicReference OooO0Oo;

    o0O00000(o00OOO0O measurementService, AtomicReference userPropertiesRef,
            String appId, String origin, String name, boolean includeInternal, zzh request) {
        this.OooOO0 = measurementService;
        this.OooO0Oo = userPropertiesRef;
        this.OooO0o0 = appId;
        this.OooO0o = origin;
        this.OooO0oO = name;
        this.OooO0oo = includeInternal;
        this.OooO = request;
    }

    @Override
    public final void run() {
        // notify() must be called while holding this monitor, or it throws
        // IllegalMonitorStateException.
        synchronized (OooO0Oo) {
            try {
                IMeasurementService service = OooOO0.OooO0Oo;
                // With no bound service, the method logs and stores an empty list, then returns;
                // the finally block still sends the notify.
                if (service == null) {
                    OooOO0.OooO0O0().OooOooo().OooO0O0("Failed to get user properties",
                            o000oOoO.OooOoo(OooO0o0),
                            OooO0o, OooO0oO);
                    OooO0Oo.set(Collections.emptyList());
                    return;
                }
                // TextUtils.isEmpty treats null and "" alike, so either one takes the
                // request-based query, and any other id takes the query keyed by app id.
                if (TextUtils.isEmpty(OooO0o0)) {
                    OooO0Oo.set(
                            service.OoooOoo(OooO0o, OooO0oO, OooO0oo, OooO));
                } else {
                    OooO0Oo.set(service.OooOOOo(OooO0o0, OooO0o, OooO0oO, OooO0oo));
                }
                // Runs only after a query has returned; the failure paths skip it.
                OooOO0.OoooO0();
            } catch (RemoteException e) {
                OooOO0.OooO0O0().OooOooo().OooO0O0("Failed to get user properties",
                        o000oOoO.OooOoo(OooO0o0),
                        OooO0o, e);
                OooO0Oo.set(Collections.emptyList());
            } finally {
                // notify wakes only one waiting thread.
                OooO0Oo.notify();
            }
        }
    }
}
