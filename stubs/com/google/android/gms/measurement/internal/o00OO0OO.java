// Stand-in for the activity-lifecycle listener slot of o00O0O0 (the tree calls none of its members).
package com.google.android.gms.measurement.internal;

final class o00OO0OO {
}
