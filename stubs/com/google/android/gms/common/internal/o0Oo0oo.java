// Stand-in for a Play services internal (no registry serves it under this name): wraps the API's
// connection failure listener as the client's; it keeps it.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.OnConnectionFailedListener;

final class o0Oo0oo implements OooO0OO_2.OooO0O0_2 {
    final OnConnectionFailedListener listener;

    o0Oo0oo(OnConnectionFailedListener listener) {
        this.listener = listener;
    }
}
