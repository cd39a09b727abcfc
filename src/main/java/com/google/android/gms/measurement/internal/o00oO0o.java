/*
 * Callback receiving one request's id, response code, error, body and headers.
 */
package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.Map;

interface o00oO0o {
    void OooO00o(String id, int responseCode, Throwable error, byte[] response, Map<String, List<String>> headers);
}
