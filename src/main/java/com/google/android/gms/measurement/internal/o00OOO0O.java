/*
 * Keeps the connection to an IMeasurementService and routes measurement work through it. Each
 * request method builds a zzh with OooooO0 and wraps its arguments in a Runnable. OoooOOo runs
 * that Runnable at once when OooO0Oo holds a bound service; otherwise it queues the Runnable and
 * calls o000oOoO to start a connection. When a binding arrives, Oooo00O stores the service and
 * Ooooo0o runs and clears the queue. OooOooO clears the service on disconnect and reconnects, and
 * OoooO0O unbinds through OooOoo0 when the connection is idle. o000oOoO computes a cached
 * availability flag, then either calls OooO0OO.OooO0Oo or binds an intent aimed at a local
 * AppMeasurementService.
 */
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.RemoteException;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.stats.ConnectionTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class o00OOO0O extends o0O0OOOo {
    final o0O000 OooO0OO;
    private final o0OOo000 OooO0o;
    private final o0OOo000 OooO_3;
    /**
     * Work waiting for a connection; OoooOOo caps it at 1000 entries and Ooooo0o runs and empties
     * it.
     */
    private final List<Runnable> OooO0oo = new ArrayList<>();
    /**
     * Bound service, or null while disconnected; OooOoo reports the connection state by testing
     * it, and the disconnect paths reset it.
     */
    IMeasurementService OooO0Oo;
    /**
     * Cached result of the availability check in o000oOoO. It is null until first computed and
     * then reused for the life of this object; volatile so Ooooo00 sees a value written on another
     * thread.
     */
    private volatile Boolean OooO0o0;
    private final o0O0oo0o OooO0oO;

    protected o00OOO0O(o000O000 measurementContext) {
        super(measurementContext);
        OooO0oO = new o0O0oo0o(measurementContext.OooO0o0());
        OooO0OO = new o0O000(this);
        OooO0o = new o0o0Oo(this, measurementContext);
        OooO_3 = new o0oOO(this, measurementContext);
    }

    final void OooOooO(ComponentName name) {
        OooO0o();
        // Acts only when a service was held, so a repeated disconnect callback logs and reconnects
        // just once.
        if (OooO0Oo != null) {
            OooO0Oo = null;
            OooO0O0().Oooo0o().OooO0Oo("Disconnected from device MeasurementService", name);
            OooO0o();
            // Starts a new connection attempt so queued and later work is not stranded.
            o000oOoO();
        }
    }

    final void OoooO0() {
        OooO0o();
        OooO0oO.OooO0O0();
        // Passes the value from OooO.OoooO00 to OooO0o; Oooo00O calls this each time a service is
        // bound.
        OooO0o.OooO0o(OooO.OoooO00.OooO00o().longValue());
    }

    final void OoooO0O() {
        OooO0o();

        // With no service bound there is nothing to disconnect.
        if (!OooOoo()) {
            return;
        }

        OooO0O0().Oooo0o().OooO00o("Inactivity, disconnecting from the service");
        this.OooOoo0();
    }

    private final void OoooOOo(Runnable runnable) {
        OooO0o();
        // Connected: the task runs on the caller's thread without being queued.
        if (OooOoo()) {
            runnable.run();
            return;
        }
        // At 1000 entries the queue is full, so the 1001st task is logged and dropped rather than
        // queued.
        if (OooO0oo.size() >= 1000L) {
            OooO0O0().OooOooo().OooO00o("Discarding data. Max runnable queue size reached");
            return;
        }
        OooO0oo.add(runnable);

        // Each queued task passes 60000 to OooO_3 before the connection attempt is made.
        OooO_3.OooO0o(60000L);
        this.o000oOoO();
    }

    private final boolean OoooOoo() {
        // Returns true in every case after calling OooO00o, so the canUseService and remoteOnly
        // checks in callers depend only on their other operand.
        OooO00o();
        return true;
    }

    final void Ooooo0o() {
        OooO0o();
        OooO0O0().Oooo0o().OooO0Oo("Processing queued up service tasks", OooO0oo.size());
        for (Runnable runnable : OooO0oo) {
            // Each task is guarded on its own, so a throwing task is logged and the remaining
            // tasks still run.
            try {
                runnable.run();
            } catch (Exception exception) {
                OooO0O0().OooOooo().OooO0Oo("Task exception while flushing queue", exception);
            }
        }
        // Cleared after the loop, so tasks that already ran are not replayed on the next binding.
        OooO0oo.clear();
        OooO_3.OooO00o();
    }

    private final zzh OooooO0(boolean includeAppId) {
        OooO00o();
        // When includeAppId is true, the value from OooO0O0().Oooo0oo() goes to OooOOo0().OooOooO;
        // when false, null is passed.
        return OooOOo0().OooOooO(includeAppId ? OooO0O0().Oooo0oo() : null);
    }

    public final boolean OooOoo() {
        OooO0o();
        OooOo0o();
        return OooO0Oo != null;
    }

    public final void OooOoo0() {
        OooO0o();
        this.OooOo0o();

        // OooO0OO.OooO0OO() is called before unbinding only when o0OO0o.OoooO0() holds.
        if (o0OO0o.OoooO0()) {
            OooO0OO.OooO0OO();
        }

        // Unbind exceptions are swallowed so the reference below is still cleared; OooOoo reads
        // that reference to decide whether a service is held.
        try {
            ConnectionTracker.getInstance().unbindService(this.getContext(), this.OooO0OO);
        } catch (IllegalStateException ignored) {
        } catch (IllegalArgumentException ignored) {
        }
        this.OooO0Oo = null;
    }

    protected final void Oooo(zzfh userAttributeParcel) {
        this.OooO0o();
        this.OooOo0o();

        // The flag is evaluated now, before queueing, so the Runnable receives the state as it was
        // at call time.
        boolean remoteOnly = OoooOoo() && OooOo00().Oooo000(userAttributeParcel);

        zzh appInfo = this.OooooO0(true);
        this.OoooOOo(new o0O0000O(this, remoteOnly, userAttributeParcel, appInfo));
    }

    protected final void Oooo00O(IMeasurementService iMeasurementService) {
        this.OooO0o();
        com.google.android.gms.common.internal.o0OoOo0.OooO(iMeasurementService);
        // The service is stored before the queue is flushed, so flushed tasks find OooOoo true and
        // any task they submit runs at once.
        this.OooO0Oo = iMeasurementService;
        this.OoooO0();
        this.Ooooo0o();
    }

    final void Oooo00o(IMeasurementService iMeasurementService, AbstractSafeParcelable abstractSafeParcelable, zzh appInfo) {
        this.OooO0o();
        this.OooO0oO();
        this.OooOo0o();
        // Always true (see OoooOoo), so stored batches are always read.
        boolean canUseService = this.OoooOoo();
        int batchSize = 100;
        // Stored parcels are drained 100 at a time: a full batch repeats the loop, a shorter one
        // ends it, and at most 1001 rounds run. If OooOo00().Oooo00o(100) returns 100, then 100,
        // then 50 entries, three rounds run and the passed parcel joins the batch of 50.
        for (int attempt = 0; attempt < 1001 && batchSize == 100; attempt++) {
            ArrayList<AbstractSafeParcelable> batchList = new ArrayList<>();
            List<AbstractSafeParcelable> storedBatch;
            if (canUseService && (storedBatch = OooOo00().Oooo00o(100)) != null) {
                batchList.addAll(storedBatch);
                batchSize = storedBatch.size();
            } else {
                // A null result counts as an empty batch, which ends the loop after this round.
                batchSize = 0;
            }
            // The passed parcel is added only in a round that ends the loop, so it is sent after
            // the stored data.
            if (abstractSafeParcelable != null && batchSize < 100) {
                batchList.add(abstractSafeParcelable);
            }
            int size = batchList.size();
            for (int index = 0; index < size; index++) {
                AbstractSafeParcelable parcel = batchList.get(index);
                // Each parcel is sent according to its type; a RemoteException is logged and the
                // loop moves on, so one failed send does not stop the batch.
                if (parcel instanceof zzad) {
                    try {
                        iMeasurementService.OoooOo0((zzad) parcel, appInfo);
                    } catch (RemoteException remoteException) {
                        this.OooO0O0().OooOooo().OooO0Oo("Failed to send event to the service", remoteException);
                    }
                    continue;
                }
                if (parcel instanceof zzfh) {
                    try {
                        iMeasurementService.OooO((zzfh) parcel, appInfo);
                    } catch (RemoteException remoteException) {
                        this.OooO0O0().OooOooo().OooO0Oo("Failed to send attribute to the service", remoteException);
                    }
                    continue;
                }
                if (parcel instanceof zzl) {
                    try {
                        iMeasurementService.OooOo0o((zzl) parcel, appInfo);
                    } catch (RemoteException remoteException) {
                        this.OooO0O0().OooOooo().OooO0Oo("Failed to send conditional property to the service", remoteException);
                    }
                    continue;
                }
                // Any other parcel type is logged and dropped.
                this.OooO0O0().OooOooo().OooO00o("Discarding data. Unrecognized parcel type.");
            }
        }
    }

    public final void Oooo0O0(AtomicReference<String> atomicReference) {
        this.OooO0o();
        this.OooOo0o();

        zzh appInfo = OooooO0(false);
        this.OoooOOo(new o00OOOO0(this, atomicReference, appInfo));
    }

    protected final void Oooo0OO(AtomicReference<List<zzl>> atomicReference, String string, String string2, String string3) {
        this.OooO0o();
        this.OooOo0o();

        zzh appInfo = this.OooooO0(false);
        this.OoooOOo(new o0(this, atomicReference, string, string2, string3, appInfo));
    }

    protected final void Oooo0o(zzad eventParcel, String string) {
        com.google.android.gms.common.internal.o0OoOo0.OooO(eventParcel);
        this.OooO0o();
        this.OooOo0o();

        boolean canUseService = this.OoooOoo();
        boolean remoteOnly = canUseService && OooOo00().OooOooo(eventParcel);

        zzh appInfo = OooooO0(true);
        OoooOOo(new oo00oO(this, canUseService, remoteOnly, eventParcel, appInfo, string));
    }

    protected final void Oooo0o0(AtomicReference<List<zzfh>> atomicReference, String string, String string2, String string3, boolean includeAll) {
        OooO0o();
        this.OooOo0o();

        zzh appInfo = this.OooooO0(false);
        OoooOOo(new o0O00000(this, atomicReference, string, string2, string3, includeAll, appInfo));
    }

    protected final void Oooo0oO(oo0O listener) {
        OooO0o();
        this.OooOo0o();
        OoooOOo(new o00Oo00(this, listener));
    }

    protected final void OoooOO0(zzl conditionalUserProperty) {
        com.google.android.gms.common.internal.o0OoOo0.OooO(conditionalUserProperty);
        OooO0o();
        OooOo0o();
        OooO00o();

        // The flag comes straight from OooOo00(), and true is passed to o0O0o where the other
        // methods pass canUseService.
        boolean remoteOnly = OooOo00().Oooo00O(conditionalUserProperty);

        // A zzl built from the argument and the argument itself both go to o0O0o.
        zzl userPropertyCopy = new zzl(conditionalUserProperty);
        zzh appInfo = this.OooooO0(true);

        this.OoooOOo(new o0O0o(this, true, remoteOnly, userPropertyCopy, appInfo, conditionalUserProperty));
    }

    protected final void OoooOo0() {
        this.OooO0o();
        this.OooOo0o();

        zzh appInfo = this.OooooO0(true);
        this.OoooOOo(new o00OOOOo(this, appInfo));
    }

    protected final void OoooOoO() {
        this.OooO0o();
        this.OooOo0o();

        zzh appInfo = this.OooooO0(true);
        this.OoooOOo(new o0O00o0(this, appInfo));
    }

    final Boolean Ooooo00() {
        // Null until o000oOoO has run its availability check.
        return OooO0o0;
    }

    final void o000oOoO() {
        OooO0o();
        OooOo0o();

        // Already bound, so there is nothing to do.
        if (OooOoo()) {
            return;
        }
        // Availability is computed only once per instance; later calls reuse OooO0o0.
        if (this.OooO0o0 == null) {
            OooO0o();
            OooOo0o();

            Boolean cachedAvailability = OooOO0o().Oooo000();
            boolean available;
            // A stored true skips the check; a stored false or no stored value runs it.
            if (cachedAvailability != null && cachedAvailability) {
                available = true;
            } else {
                OooO00o();
                // Whether the computed availability is written back to the store
                boolean storeResult;
                // When OooOOo0().Oooo00o() returns 1, the check is skipped and the service counts
                // as available.
                if (OooOOo0().Oooo00o() != 1) {
                    OooO0O0().Oooo0o().OooO00o("Checking service availability");
                    oo0oO0 contextProvider = OooOO0O();
                    // Each case sets whether the service is available and whether OooOO0o().OooOoO
                    // persists that result; the disabled, invalid and unexpected statuses are
                    // never persisted.
                    int status = com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(contextProvider.getContext(), 12451000);
                    switch (status) {
                        case 0:
                            OooO0O0().Oooo0o().OooO00o("Service available");
                            available = true;
                            storeResult = true;
                            break;
                        case 1:
                            OooO0O0().Oooo0o().OooO00o("Service missing");
                            available = false;
                            storeResult = true;
                            break;
                        case 2:
                            OooO0O0().Oooo0o0().OooO00o("Service container out of date");
                            // Below 13000 from OooOO0O().Oooooo(), the service is unavailable and
                            // that is persisted. At or above 13000 the stored value is used (true
                            // when none is stored) and nothing is persisted. Example: 12000 gives
                            // false and stores it; 14000 with nothing stored gives true.
                            if (OooOO0O().Oooooo() < 13000) {
                                available = false;
                                storeResult = true;
                            } else {
                                Boolean storedAvailability = OooOO0o().Oooo000();
                                available = storedAvailability == null || storedAvailability;
                                storeResult = false;
                            }
                            break;
                        case 3:
                            OooO0O0().Oooo00o().OooO00o("Service disabled");
                            available = false;
                            storeResult = false;
                            break;
                        case 9:
                            OooO0O0().Oooo00o().OooO00o("Service invalid");
                            available = false;
                            storeResult = false;
                            break;
                        case 18:
                            OooO0O0().Oooo00o().OooO00o("Service updating");
                            available = true;
                            storeResult = true;
                            break;
                        default:
                            OooO0O0().Oooo00o().OooO0Oo("Unexpected service status", status);
                            available = false;
                            storeResult = false;
                            break;
                    }
                } else {
                    available = true;
                    storeResult = true;
                }
                // An unavailable result is not persisted when OooOOO0().OoooO0O() holds.
                if (!available && OooOOO0().OoooO0O()) {
                    OooO0O0().OooOooo().OooO00o("No way to upload. Consider using the full version of Analytics");
                    storeResult = false;
                }
                if (storeResult) {
                    OooOO0o().OooOoO(available);
                }
            }
            this.OooO0o0 = available;
        }
        // Available: the connection is made through OooO0OO.OooO0Oo.
        if (OooO0o0) {
            this.OooO0OO.OooO0Oo();
            return;
        }
        // When OooOOO0().OoooO0O() holds, no local service is tried.
        if (this.OooOOO0().OoooO0O()) return;

        this.OooO00o();
        // Looks up the local AppMeasurementService by class name; a null or empty result means the
        // manifest does not declare it, which the log below reports.
        List<ResolveInfo> resolveInfoList = this.getContext().getPackageManager().queryIntentServices(new Intent().setClassName(this.getContext(), "com.google.android.gms.measurement.AppMeasurementService"), 65536);
        if (resolveInfoList != null && resolveInfoList.size() > 0) {
            Intent intent = new Intent("com.google.android.gms.measurement.START");
            Context context = this.getContext();
            this.OooO00o();
            intent.setComponent(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
            // Hands the START intent, aimed at that component, to OooO0OO.OooO0O0.
            this.OooO0OO.OooO0O0(intent);
            return;
        }
        this.OooO0O0().OooOooo().OooO00o("Unable to use remote or local measurement implementation. Please register the AppMeasurementService service in the app manifest");
    }

    @Override
    protected final boolean OooOoO0() {
        return false;
    }

}
