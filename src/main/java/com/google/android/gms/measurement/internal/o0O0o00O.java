package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.Map;

/**
 * Callback adapter that forwards a network result's status, exception and body to the component's
 * OooO. It adds the tag fixed at construction and drops the url and headers.
 */
final class o0O0o00O implements o00oO0o {
    private final oo0OOoo OooO0O0;
    private final String OooO00o;

    o0O0o00O(oo0OOoo component, String tag) {
        this.OooO0O0 = component;
        this.OooO00o = tag;
    }

    @Override
    public final void OooO00o(String url, int statusCode, Throwable exception, byte[] body,
            Map<String, List<String>> headers) {
        OooO0O0.OooO(statusCode, exception, body, this.OooO00o);
    }
}
