/*
 * True only on the main-Looper thread; threads without a Looper get false.
 */
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class oo000o {

    public static boolean OooO00o() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
