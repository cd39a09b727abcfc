// Stand-in for a Play services internal (no registry serves it under this name): the availability check
// that OooOOO caches; it asks the served GoogleApiAvailabilityLight.
package com.google.android.gms.common;

import android.content.Context;

public class OooO0OO_2 {

    public int OooO0oo(Context context, int minApkVersion) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }
}
