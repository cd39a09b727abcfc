// Stand-in for a measurement flag value read (may need the caller's identity cleared).
package com.google.android.gms.internal.measurement;

interface FlagValueSupplier<V> {
    V get();
}
