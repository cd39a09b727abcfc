/*
 * Holds one response, made of URL, status code, error, body and header map, so that handing it to
 * the callback's OooO00o can be posted and run later. Run passes the values in a fixed order.
 */
package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.Map;

final class o0ooOOo implements Runnable {

    private final o00oO0o OooO0Oo;
    private final int OooO0o0;
    private final Throwable OooO0o;
    private final byte[] OooO0oO;
    private final String OooO0oo;
    private final Map<String, List<String>> OooO;

    o0ooOOo(String url, o00oO0o callback, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers) {
        com.google.android.gms.common.internal.o0OoOo0.OooO(callback);
        this.OooO0Oo = callback;
        this.OooO0o0 = statusCode;
        this.OooO0o = error;
        // The body array is kept as passed, not copied, so changes the caller makes later show up
        // when run delivers it.
        this.OooO0oO = body;
        this.OooO0oo = url;
        this.OooO = headers;
    }

    @Override
    public final void run() {
        this.OooO0Oo.OooO00o(this.OooO0oo, this.OooO0o0, this.OooO0o, this.OooO0oO, this.OooO);
    }
}
