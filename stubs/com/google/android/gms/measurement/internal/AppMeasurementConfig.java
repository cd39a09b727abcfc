// Stand-in for the readable measurement database (nothing in the tree reads from it).
package com.google.android.gms.measurement.internal;

public final class AppMeasurementConfig {
}
