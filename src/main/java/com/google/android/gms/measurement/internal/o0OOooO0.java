/*
 * Reports whether the calling thread is running the main looper; the constructor ignores its
 * Context.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.os.Looper;

public final class o0OOooO0 {
    o0OOooO0(Context context) {
    }

    public static boolean OooO00o() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

}
