/*
 * Keeps one sampled string and a count for a repeating time window in SharedPreferences, under the
 * keys name:start, name:count and name:value. OooO00o adds values so that each has an equal chance
 * of being kept. OooO0OO reports the sample once the window has run, then clears the keys so a new
 * window begins at the current time.
 */
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;
import android.util.Pair;

import com.google.android.gms.common.internal.o0OoOo0;

public final class o00000 {
    private final o0O0O00 OooO0o0;
    private final String OooO00o;
    private final String OooO0O0;
    private final String OooO0OO;
    private final long OooO0Oo;

    o00000(o0O0O00 storage, String name, long intervalMillis) {
        this.OooO0o0 = storage;
        o0OoOo0.OooO0o0(name);
        boolean bl = true;
        // The interval must be positive; OooO0OO relies on this so a fresh window, whose elapsed
        // time is 0, is never reported.
        if (!(intervalMillis > 0L)) {
            bl = false;
        }
        com.google.android.gms.common.internal.Preconditions.checkArgument(bl);
        String string = String.valueOf(name);
        this.OooO00o = new StringBuilder(6 + string.length()).append(string).append(":start").toString();
        String string2 = String.valueOf(name);
        this.OooO0O0 = new StringBuilder(6 + string2.length()).append(string2).append(":count").toString();
        String string3 = String.valueOf(name);
        this.OooO0OO = new StringBuilder(6 + string3.length()).append(string3).append(":value").toString();
        this.OooO0Oo = intervalMillis;
    }

    /**
     * Starts a new window: it drops the count and value and stamps the start key with the current
     * time from OooO0o0().OooO0O0().
     */
    private final void OooO0O0() {
        this.OooO0o0.OooO0o();
        long l = this.OooO0o0.OooO0o0().OooO0O0();
        SharedPreferences.Editor editor = this.OooO0o0.OooOoo().edit();
        editor.remove(this.OooO0O0);
        editor.remove(this.OooO0OO);
        editor.putLong(this.OooO00o, l);
        editor.apply();
    }

    private final long OooO0Oo() {
        return this.OooO0o0.OooOoo().getLong(this.OooO00o, 0L);
    }

    public final void OooO00o(String value, long sampleCount) {
        this.OooO0o0.OooO0o();
        if (this.OooO0Oo() == 0L) {
            this.OooO0O0();
        }
        // A null value is stored as the empty string.
        String string = value == null ? "" : value;
        long count = this.OooO0o0.OooOoo().getLong(this.OooO0O0, 0L);
        if (count <= 0L) {
            SharedPreferences.Editor editor = this.OooO0o0.OooOoo().edit();
            editor.putString(this.OooO0OO, string);
            editor.putLong(this.OooO0O0, 1L);
            editor.apply();
            return;
        }
        // Masking the sign bit gives a random non-negative long. The new value replaces the stored
        // one when the long is below Long.MAX_VALUE/(count+1), which happens with chance about
        // 1/(count+1). For example, the third value (count 2) wins about one time in three, so
        // every value seen keeps an equal chance.
        long l = this.OooO0o0.OooOO0O().Oooooo0().nextLong() & Long.MAX_VALUE;
        long l2 = count + 1L;
        int bl = l < Long.MAX_VALUE / l2 ? 1 : 0;
        SharedPreferences.Editor editor = this.OooO0o0.OooOoo().edit();
        if (bl != 0) {
            editor.putString(this.OooO0OO, string);
        }
        editor.putLong(this.OooO0O0, l2);
        editor.apply();
    }

    public final Pair<String, Long> OooO0OO() {
        this.OooO0o0.OooO0o();
        this.OooO0o0.OooO0o();
        long elapsed = this.OooO0Oo();
        if (elapsed == 0L) {
            this.OooO0O0();
            elapsed = 0L;
        } else {
            elapsed = Math.abs(elapsed - this.OooO0o0.OooO0o0().OooO0O0());
        }
        // With interval 1000, an elapsed time of 500 returns null and keeps collecting, and 1500
        // returns the sample. An elapsed time of 2500 is more than twice the interval, so the
        // stale window is cleared and nothing is returned.
        if (elapsed < this.OooO0Oo) {
            return null;
        }
        if (elapsed > this.OooO0Oo << 1) {
            this.OooO0O0();
            return null;
        }
        String storedValue = this.OooO0o0.OooOoo().getString(this.OooO0OO, null);
        long storedCount = this.OooO0o0.OooOoo().getLong(this.OooO0O0, 0L);
        this.OooO0O0();
        // The window is reset before returning; when no value or count was stored, the shared
        // o0O0O00.OooOo0o is returned instead of a new pair.
        if (storedValue == null || storedCount <= 0L) {
            return o0O0O00.OooOo0o;
        }
        return new Pair<String, Long>(storedValue, storedCount);
    }
}
