/*
 * Keeps the application context of the given context. Both the argument and its application
 * context are passed to o0OoOo0.OooO before the latter is stored.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.google.android.gms.common.internal.o0OoOo0;

public final class o0O0oo00 {
    final Context OooO00o;

    public o0O0oo00(Context context) {
        o0OoOo0.OooO(context);
        Context applicationContext = context.getApplicationContext();
        o0OoOo0.OooO(applicationContext);
        OooO00o = applicationContext;
    }
}
