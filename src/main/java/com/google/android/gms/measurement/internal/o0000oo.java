/*
 * A task built from a referrer broadcast's extras and pending result. It adds a click time and a
 * source marker to the extras, logs them as an internal campaign event, and then finishes the
 * broadcast.
 */
package com.google.android.gms.measurement.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.AppMeasurement;

// Logs the install campaign event from a referrer broadcast and finishes the broadcast.
final class o0000oo implements Runnable {
    private final o000O000 OooO0Oo;
    private final long OooO0o0;
    private final Bundle OooO0o;
    private final Context OooO0oO;
    private final o000oOoO OooO0oo;
    private final BroadcastReceiver.PendingResult OooO;

    o0000oo(o0000 component, o000O000 context, long firstActiveTime, Bundle extras, Context AppContext, o000oOoO logger,
                       BroadcastReceiver.PendingResult pendingResult) {
        this.OooO0Oo = context;
        this.OooO0o0 = firstActiveTime;
        this.OooO0o = extras;
        this.OooO0oO = AppContext;
        this.OooO0oo = logger;
        this.OooO = pendingResult;
    }

    @Override
    public final void run() {
        o000O000 ctx = OooO0Oo;
        long firstActiveTime = this.OooO0o0;

        // The click time is kept strictly before the stored time when one is set.
        long first_open_time = ctx.OooOoo().OooOO0.OooO00o();
        // For example, with a stored time of 1000, a given time of 1200 or of 0 becomes 999, while
        // 500 stays 500. When the stored time is 0 or less, the given time is kept as it is.
        if (first_open_time > 0 && (firstActiveTime >= first_open_time || firstActiveTime <= 0)) {
            firstActiveTime = first_open_time - 1;
        }

        // When the adjusted time is still 0 or less, the extras get no click_timestamp.
        if (firstActiveTime > 0) {
            OooO0o.putLong("click_timestamp", firstActiveTime);
        }
        // The _cis key records that the campaign came from the referrer broadcast.
        OooO0o.putString("_cis", "referrer broadcast");

        // Logged with origin "auto" under the event name "_cmp", using the stamped extras.
        AppMeasurement.getInstance(OooO0oO).logEventInternal("auto", "_cmp", OooO0o);
        OooO0oo.Oooo0o().OooO00o("Install campaign recorded");

        // The broadcast is finished only after the event is logged. The null check covers callers
        // that passed no pending result.
        BroadcastReceiver.PendingResult pendingResult = this.OooO;
        if (pendingResult != null) {
            pendingResult.finish();
        }
    }
}
