/*
 * Callback adapter that passes each network result argument (url, status, exception, body and
 * headers) unchanged to the component's OooOoO0.
 */
package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.Map;

final class o0O0o0 implements o00oO0o {
    private final oo0OOoo OooO00o;

    o0O0o0(oo0OOoo component) {
        OooO00o = component;
    }

    @Override
    public final void OooO00o(String url, int statusCode, Throwable exception, byte[] body,
            Map<String, List<String>> headers) {
        OooO00o.OooOoO0(url, statusCode, exception, body, headers);
    }
}
