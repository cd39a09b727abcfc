/*
 * Stores a record with a package name, an origin, two counters, two times, and three nullable
 * fields. The constructor rejects negative counters and a negative firstEventTime. Every field is
 * final, so each with-style method builds a new record that goes through the same checks and
 * changes only the fields it names. OooO0Oo bumps both counters by one, OooO0OO replaces
 * lastEventTime, and OooO00o and OooO0O0 replace the times and the nullable fields.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.o0OoOo0;

final class ooo0Oo0 {
    final String OooO00o;
    final String OooO0O0;
    final long OooO0OO;
    final long OooO0Oo;
    final long OooO0o0;
    final long OooO0o;
    final Long OooO0oO;
    final Long OooO0oo;
    final Long OooO;
    final Boolean OooOO0;

    ooo0Oo0(String packageName, String origin, long eventCount, long sessionCount, long lastEventTime, long firstEventTime, Long startTime, Long endTime, Long durationMillis, Boolean consent) {
        // Both strings are passed to o0OoOo0.OooO0o0 before the numeric checks.
        o0OoOo0.OooO0o0(packageName);
        o0OoOo0.OooO0o0(origin);
        // checkArgument throws IllegalArgumentException when its condition is false. lastEventTime
        // is not checked.
        com.google.android.gms.common.internal.Preconditions.checkArgument(eventCount >= 0);
        com.google.android.gms.common.internal.Preconditions.checkArgument(sessionCount >= 0);
        com.google.android.gms.common.internal.Preconditions.checkArgument(firstEventTime >= 0);
        this.OooO00o = packageName;
        this.OooO0O0 = origin;
        this.OooO0OO = eventCount;
        this.OooO0Oo = sessionCount;
        this.OooO0o0 = lastEventTime;
        this.OooO0o = firstEventTime;
        this.OooO0oO = startTime;
        this.OooO0oo = endTime;
        this.OooO = durationMillis;
        this.OooOO0 = consent;
    }

    /**
     * Replaces firstEventTime and startTime. The long startTime is boxed into the Long field, so
     * this path never stores null there.
     */
    final ooo0Oo0 OooO00o(long firstEventTime, long startTime) {
        return new ooo0Oo0(this.OooO00o, this.OooO0O0, this.OooO0OO, this.OooO0Oo, this.OooO0o0, firstEventTime, startTime, this.OooO0oo, this.OooO, this.OooOO0);
    }

    final ooo0Oo0 OooO0O0(Long endTime, Long durationMillis, Boolean consent) {
        Boolean effectiveConsent;
        // An explicit FALSE is stored as null, so only TRUE or null can result. For example, FALSE
        // becomes null, while TRUE and null stay as they are.
        if (consent != null && !consent.booleanValue()) {
            effectiveConsent = null;
        } else {
            effectiveConsent = consent;
        }
        return new ooo0Oo0(OooO00o, OooO0O0, OooO0OO, OooO0Oo, OooO0o0, OooO0o, OooO0oO, endTime, durationMillis, effectiveConsent);
    }

    /**
     * Replaces only lastEventTime, which the constructor does not range-check.
     */
    final ooo0Oo0 OooO0OO(long lastEventTime) {
        return new ooo0Oo0(this.OooO00o, this.OooO0O0, this.OooO0OO, this.OooO0Oo, lastEventTime, this.OooO0o, this.OooO0oO, this.OooO0oo, this.OooO, this.OooOO0);
    }

    final ooo0Oo0 OooO0Oo() {
        // Adds one to both counters, for example 4 and 2 become 5 and 3. At Long.MAX_VALUE the sum
        // wraps negative, so checkArgument throws.
        return new ooo0Oo0(this.OooO00o, this.OooO0O0, this.OooO0OO + 1, this.OooO0Oo + 1, this.OooO0o0, this.OooO0o, this.OooO0oO, this.OooO0oo, this.OooO, this.OooOO0);
    }
}
