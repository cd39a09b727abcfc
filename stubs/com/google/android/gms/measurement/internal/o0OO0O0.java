// Stand-in for a measurement engine part that o0O0OO0 hands out (the tree calls none of its members).
package com.google.android.gms.measurement.internal;

final class o0OO0O0 {
}
