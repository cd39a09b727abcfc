// Stand-in for the readable measurement app store (nothing in the tree reads from it).
package com.google.android.gms.measurement.internal;

public final class ThreadUtils {
}
