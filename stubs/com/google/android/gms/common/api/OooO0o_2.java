// Stand-in for a Play services internal (no registry serves it under this name): connection callbacks.
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface OooO0o_2 {
    void OooO0oO(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
