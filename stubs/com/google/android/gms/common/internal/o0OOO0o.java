// Stand-in for a Play services internal (no registry serves it under this name): wraps the API's connection
// callbacks as the client's; it keeps them.
package com.google.android.gms.common.internal;

final class o0OOO0o implements OooO0OO_2.OooO00o_2 {
    final com.google.android.gms.common.api.OooO0o_2 callbacks;

    o0OOO0o(com.google.android.gms.common.api.OooO0o_2 callbacks) {
        this.callbacks = callbacks;
    }
}
