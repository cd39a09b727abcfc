// Stand-in for the measurement service that hands a task to the upload engine (the tree calls none of its members).
package com.google.android.gms.measurement.internal;

final class o0OoO00O {
}
