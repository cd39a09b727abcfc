/*
 * Declares a contract for handling a broadcast's context and intent and for supplying that
 * broadcast's pending result.
 */
package com.google.android.gms.measurement.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public interface o0000O0 {
    void OooO00o(Context context, Intent intent);

    BroadcastReceiver.PendingResult OooO0O0();
}
