/*
 * Checks that a context and a throwable are non-null and reports false whatever happens.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.util.Log;

/**
 * 仅校验参数非空，始终返回 false
 */
public final class OooOO0O_2 {

    public static boolean OooO00o(final Context context, final Throwable throwable) {
        return OooO0O0(context, throwable, 536870912);
    }

    private static boolean OooO0O0(final Context context, final Throwable throwable, final int n) {
        // A failed null check throws inside the try, so it is caught, logged under the CrashUtils
        // tag and turned into false rather than rethrown.
        try {
            com.google.android.gms.common.internal.o0OoOo0.OooO(context);
            com.google.android.gms.common.internal.o0OoOo0.OooO(throwable);
            return false;
        } catch (final Exception ex) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", ex);
            return false;
        }
    }
}
