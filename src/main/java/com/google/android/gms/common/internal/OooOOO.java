/*
 * Caches availability results from a source object in a SparseIntArray keyed by the client's
 * version, with -1 meaning not cached.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.util.SparseIntArray;

/**
 * Caches the availability result per client version.
 */
public class OooOOO {
    private com.google.android.gms.common.OooO0OO_2 OooO0O0;
    private final SparseIntArray OooO00o;

    public OooOOO(com.google.android.gms.common.OooO0OO_2 availabilitySource) {
        this.OooO00o = new SparseIntArray();
        o0OoOo0.OooO(availabilitySource);
        this.OooO0O0 = availabilitySource;
    }

    public void OooO00o() {
        this.OooO00o.clear();
    }

    public int OooO0O0(Context context, com.google.android.gms.common.api.OooO00o_2.OooOO0 client) {
        int availability;
        o0OoOo0.OooO(context);
        o0OoOo0.OooO(client);
        // A client failing this check gets 0 without touching the cache.
        if (!client.OooO0oo()) {
            return 0;
        }
        int version = client.OooO();
        int cached = this.OooO00o.get(version, -1);
        if (cached != -1) {
            return cached;
        }
        // Reuse a zero result cached for a higher version.
        int i2 = 0;
        // Without an exact entry, a 0 cached for any higher version is reused: with {5: 0} cached,
        // version 3 gets 0 while version 7 goes to the source.
        while (true) {
            if (i2 >= this.OooO00o.size()) {
                availability = cached;
                break;
            }
            int keyAt = this.OooO00o.keyAt(i2);
            if (keyAt > version && this.OooO00o.get(keyAt) == 0) {
                availability = 0;
                break;
            }
            i2++;
        }
        if (availability == -1) {
            availability = this.OooO0O0.OooO0oo(context, version);
        }
        // Both reused and freshly fetched results are cached under the requested version.
        this.OooO00o.put(version, availability);
        return availability;
    }
}
